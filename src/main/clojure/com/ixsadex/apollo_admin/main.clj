;; The start: reads the settings, creates the components, and serves the router over Jetty. Every
;; handler is called as (handler components request).
(ns com.ixsadex.apollo-admin.main
  (:require [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as s]
            [clojure.tools.logging :as log]
            [clout.core :as clout]
            [com.ixsadex.apollo-admin.apollo.component :as apollo]
            [com.ixsadex.apollo-admin.apollo.security :as sec]
            [com.ixsadex.apollo-admin.controllers.session :as session]
            [com.ixsadex.apollo-admin.db :as db]
            [com.ixsadex.apollo-admin.models.role :as role]
            [com.ixsadex.apollo-admin.models.user :as user]
            [com.ixsadex.apollo-admin.services.routing.apollo :as apollo-routing]
            [com.ixsadex.apollo-admin.services.routing.local :as local]
            [com.ixsadex.apollo-admin.services.routing.static :as static]
            [nrepl.server :as nrepl]
            [ring.adapter.jetty :as jetty]
            [ring.middleware.json :refer [wrap-json-body wrap-json-response]]
            [ring.middleware.keyword-params :refer [wrap-keyword-params]]
            [ring.middleware.params :refer [wrap-params]]
            [ring.middleware.session :refer [wrap-session]])
  (:import (org.apache.curator.framework CuratorFramework CuratorFrameworkFactory)
           (org.apache.curator.retry ExponentialBackoffRetry)))

(defn read-settings
  []
  ;; settings.edn is read from the classpath as EDN.
  (edn/read-string (slurp (io/resource "settings.edn"))))

(defn start-components
  [settings]
  ;; The client retries failed ZooKeeper operations up to 3 times, with exponential backoff from a
  ;; 1000 ms base.
  (let [zk-client (CuratorFrameworkFactory/newClient ^String (:zk-connect settings) (ExponentialBackoffRetry. 1000 3))]
    ;; Started before the store and apollo component use it. The map built here is the components
    ;; argument of every handler.
    (.start zk-client)
    {:settings settings
     :zk-client zk-client
     :db (db/new-store zk-client (:db-root settings))
     :apollo (apollo/start zk-client (:discovery settings))
     :security-manager (sec/new-security-manager)
     :repl (atom nil)
     :auth-handlers (atom {})}))

(defn stop-components
  [{:keys [zk-client apollo repl auth-handlers]}]
  ;; Stops in reverse dependency order: REPL, SPNEGO handlers, apollo cache and discovery, then the
  ;; ZooKeeper client they all use.
  (some-> @repl nrepl/stop-server)
  (session/destroy-auth-handlers! auth-handlers)
  (apollo/stop apollo)
  (.close ^CuratorFramework zk-client))

(defn- compile-routes
  [prefix routes]
  (for [route routes]
    ;; Compiles the :route vector with clout, e.g. [path] or [path regexes].
    (assoc route :prefix prefix :matcher (apply clout/route-compile (:route route)))))

;; Local routes match the path below /api, apollo routes the path below /api/apollo; the index page
;; needs no session.
(defn- routes
  [{{:keys [service-data]} :apollo}]
  ;; Rebuilt on every request, so apollo routes follow the latest service data. Local routes are
  ;; tried first, then apollo, then static, and the first match wins.
  (concat (compile-routes "/api" local/service-mapping)
          (compile-routes "/api/apollo" (apollo-routing/introspect->service-mapping @service-data))
          (compile-routes "" (map #(assoc % :public true) (static/get-routing)))))

(defn- match
  [routes {:keys [uri request-method] :as request}]
  ;; The request method must be equal and the uri must start with the prefix; clout then matches
  ;; the rest, passed as :path-info, e.g. "/api/roles/7" is matched as "/roles/7".
  (first (for [{:keys [prefix matcher] :as route} routes
               :when (and (= request-method (:request-method route)) (s/starts-with? uri prefix))
               :let [route-params (clout/route-matches matcher (assoc request :path-info (subs uri (count prefix))))]
               :when route-params]
           [route (assoc request :route-params route-params)])))

(defn- authenticate
  [{:keys [db]} {{:keys [user-id realm-name]} :session}]
  ;; No session, or a user id no longer stored, gives nil and so 401. Roles hold at most the user's
  ;; one named role.
  (when-let [user (some->> user-id (user/find-by-id db))]
    {:user user :roles (vec (some->> (:role user) (role/find-by-name db) vector)) :realm-name realm-name}))

(defn dispatch
  [{:keys [security-manager] :as components} request]
  ;; A request no route matches gets 404 before any authentication.
  (if-let [[{:keys [public handler]} request] (match (routes components) request)]
    ;; Public routes skip both authentication and authorization.
    (let [{:keys [user roles] :as auth} (when-not public (authenticate components request))]
      (cond
        public (handler components request)
        (nil? auth) {:status 401 :body {:error "login required"}}
        ;; The user's own permissions and its role's permissions are checked together, against the
        ;; path below /api, so "/api/apollo/x" is checked as "/apollo/x".
        (not (sec/is-authorized? security-manager (concat (:permissions user) (mapcat :permissions roles))
                                 {:method (:request-method request) :path (subs (:uri request) (count "/api"))}))
        {:status 403 :body {:error "forbidden"}}
        :else (handler components (assoc request :auth auth))))
    {:status 404 :body {:error "not found"}}))

(defn app
  [components]
  ;; The first wrapper is innermost. A request passes response JSON, session, params, keyword
  ;; params and then JSON body parsing (keyword keys) before dispatch.
  (-> #(dispatch components %)
      (wrap-json-body {:keywords? true})
      wrap-keyword-params
      wrap-params
      ;; The cookie name comes from the settings.
      (wrap-session {:cookie-name (get-in components [:settings :session-cookie-name])})
      wrap-json-response))

(defn -main
  [& _]
  ;; join? false returns the server at once, so the shutdown hook can be added before the main
  ;; thread blocks in join.
  (let [settings (read-settings)
        components (start-components settings)
        server (jetty/run-jetty (app components) {:port (:http-port settings) :join? false})]
    ;; On shutdown Jetty stops first, so that no request runs on components being closed.
    (.addShutdownHook (Runtime/getRuntime) (Thread. #(do (.stop server) (stop-components components))))
    (log/infof "apollo-admin listening on port %s" (:http-port settings))
    (.join server)))
