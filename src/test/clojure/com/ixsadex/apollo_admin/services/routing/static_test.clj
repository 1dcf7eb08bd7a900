(ns com.ixsadex.apollo-admin.services.routing.static-test
  (:require [clojure.test :refer [deftest is]]
            [clout.core :as clout]
            [com.ixsadex.apollo-admin.services.routing.static :as static]))

(defn- serve
  [request]
  (some (fn [{:keys [route handler]}]
          (when (clout/route-matches (apply clout/route-compile route) request)
            (handler nil request)))
        (static/get-routing)))

(deftest index-page-base-href-follows-the-context
  (is (re-find #"<base href=\"/\">" (:body (serve {:uri "/"}))))
  (is (re-find #"<base href=\"/\">" (:body (serve {:uri "/users/42"}))))
  (is (re-find #"<base href=\"/admin/\">" (:body (serve {:uri "/" :context "/admin"}))))
  (is (nil? (serve {:uri "/api/users"}))))
