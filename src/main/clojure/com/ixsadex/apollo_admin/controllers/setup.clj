;; The first start: creates user admin with role admin, allowed every method on every path.
(ns com.ixsadex.apollo-admin.controllers.setup
  (:require [com.ixsadex.apollo-admin.apollo.security :as sec]
            [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.controllers.status :as status]
            [com.ixsadex.apollo-admin.models.role :as role]
            [com.ixsadex.apollo-admin.models.user :as user]))

(defn doit!
  [{:keys [db]} {{:keys [password]} :body}]
  (cond
    ;; Setup counts as done once user admin exists, so a second call gets 409 before the password
    ;; is checked.
    (status/initialized? db) (common/error 409 "already set up")
    (empty? password) (common/error 400 "password is required")
    :else (do
            ;; An existing admin role is reused, so a rerun after the user failed to be stored
            ;; makes no second role.
            (or (role/find-by-name db "admin")
                ;; Every method known to apollo.security on every path below /api.
                (role/create! db {:name "admin" :desc "Administrator"
                                  :permissions [{:methods (keys sec/http-methods) :path "/**"}]}))
            {:status 201 :body (user/create! db {:username "admin" :password password :role "admin"})})))
