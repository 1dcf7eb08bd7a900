;; Permissions of users and roles: maps of {:methods [..] :path ".." :params {..}}, turned into the
;; outside security library's objects to authorize a request, and serialized one per string as
;; METHODS:PATH with an optional ?name=v1,v2&name2=v3 tail.
(ns com.ixsadex.apollo-admin.apollo.security
  (:require [clojure.set]
            [clojure.string :as s])
  (:import (com.ixsadex.apollo.security ApolloSecurityManager HttpMethod Permission Request)))

;; The manager holds no state; one is made at start and kept among the components.

(defn new-security-manager
  []
  (ApolloSecurityManager.))

(def http-methods
  {"GET" HttpMethod/GET
   "POST" HttpMethod/POST
   "PUT" HttpMethod/PUT
   "PATCH" HttpMethod/PATCH
   "DELETE" HttpMethod/DELETE
   "HEAD" HttpMethod/HEAD})

(def http-methods-inv (clojure.set/map-invert http-methods))

(defn new-permission
  [{:keys [methods path params] :as data}]
  (Permission.
    (set (for [m methods]
           (or (http-methods (s/upper-case (name m)))
               (throw (IllegalArgumentException. (str "unknown method " m " in permission " data))))))
    path
    (into {} (for [[k vs] params] [(name k) (set (map str vs))]))))

;; method is a Ring request method such as :get.

(defn new-request
  [{:keys [method path]}]
  (Request. (http-methods (s/upper-case (name method))) path))

(defn is-authorized?
  [security-manager permissions request]
  (.isAuthorized ^ApolloSecurityManager security-manager
                 (map new-permission permissions)
                 (new-request request)))

;; Reads space-separated serialized permissions back into permission maps.
(defn deseriaize-permissions
  [pstr]
  (for [p (s/split (s/trim (or pstr "")) #"\s+")
        :when (seq p)
        :let [[methods rest] (s/split p #":" 2)
              [path query] (s/split rest #"\?" 2)]]
    (cond-> {:methods (s/split methods #",")
             :path path}
      (seq query)
      (assoc :params (into {}
                           (for [param (s/split query #"&")
                                 :let [[k vs] (s/split param #"=" 2)]]
                             [(keyword k) (s/split (or vs "") #",")]))))))

;; Reads one serialized permission.

(defn deseriaize-permission
  [pstr]
  (first (deseriaize-permissions pstr)))

(defn serialize-permission
  [permission-map]
  {:pre [(map? permission-map)]}
  (let [{:keys [methods path params]} permission-map]
    (str (s/join "," (map #(s/upper-case (name %)) methods)) ":" path
         (when (seq params)
           (str "?" (s/join "&" (for [[k vs] params] (str (name k) "=" (s/join "," vs)))))))))

;; One string per permission map.
(defn serialize-permissions
  [permission-maps]
  {:pre [(coll? permission-maps)]}
  (map serialize-permission permission-maps))
