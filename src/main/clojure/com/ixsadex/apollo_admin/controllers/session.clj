;; Logging in and out. The Ring session holds the user's id and realm name. A realm config of type
;; kerberos logs in through SPNEGO, with an authentication handler kept per realm; every other
;; realm checks the native password.
(ns com.ixsadex.apollo-admin.controllers.session
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.controllers.realm-configs :as realm-configs]
            [com.ixsadex.apollo-admin.lib.authc.spnego :as spnego]
            [com.ixsadex.apollo-admin.models.user :as user]))

;; Gives one SPNEGO handler per realm name, made and initialized on first use. The lock keeps two
;; logins racing on a realm from each initializing one. A stored handler is reused until
;; destroy-auth-handlers! clears the map, even if the realm's config changes.
(defn- auth-handler
  [auth-handlers {:keys [name config]}]
  (locking auth-handlers
    (or (get @auth-handlers name)
        (let [handler (spnego/new-auth-handler)]
          (spnego/init! handler config)
          (get (swap! auth-handlers assoc name handler) name)))))

;; Destroys every handler and empties the map; main calls it at stop.
(defn destroy-auth-handlers!
  [auth-handlers]
  (run! spnego/destroy! (vals @auth-handlers))
  (reset! auth-handlers {}))

;; wrap-session stores :session in the cookie session; later requests are authenticated by its
;; :user-id.
(defn- logged-in
  [user realm-name]
  {:status 201 :body user :session {:user-id (:id user) :realm-name realm-name}})

(defn- kerberos-login
  [{:keys [db auth-handlers]} realm request]
  (let [result (spnego/authenticate (auth-handler auth-handlers realm) request)]
    ;; :negotiate asks the client for a SPNEGO token with 401 and WWW-Authenticate: Negotiate; any
    ;; other result that is not :unauthorized carries the authenticated :username.
    (case result
      :negotiate {:status 401 :headers {"WWW-Authenticate" "Negotiate"} :body {:error "negotiate"}}
      :unauthorized (common/error 401 "kerberos authentication failed")
      ;; A user who authenticates but is not stored yet is created with only the username and realm
      ;; name.
      (logged-in (or (user/find-by-username db (:username result))
                     (user/create! db {:username (:username result) :realm-name (:name realm)}))
                 (:name realm)))))

(defn create
  [{:keys [db] :as components} {{:keys [username password realmName]} :body :as request}]
  ;; Without realmName the realm is "native". Any name without a kerberos config, including one
  ;; with no config at all, falls back to the password check and is still recorded in the session.
  (let [realm-name (or realmName "native")
        realm (realm-configs/find-by-name db realm-name)]
    (if (= "kerberos" (:realm-type realm))
      (kerberos-login components realm request)
      (if-let [user (user/check-password db username password)]
        (logged-in user realm-name)
        (common/error 401 "wrong username or password")))))

;; :auth is attached by main/dispatch after authentication.
(defn show
  [_ {{:keys [user realm-name]} :auth}]
  (common/ok {:user user :realm-name realm-name}))

;; A nil :session makes wrap-session delete the session.
(defn delete
  [_ _]
  {:status 204 :session nil})
