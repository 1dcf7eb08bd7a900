;; Turns introspected service metadata into route maps whose handlers forward matching requests to
;; the apollo service. Each entry keeps the service name, method, request method and route from its
;; input and gains a handler. The handler takes a component map and the request, then passes the
;; body, params, route params, node id and headers to apollo/request-for. The caller's identity
;; from the request's auth map is added to the headers, including a permission string built from
;; the user's and roles' permissions.
(ns com.ixsadex.apollo-admin.services.routing.apollo
  (:require [clojure.string :as s]
            [clojure.tools.logging :as log]
            [com.ixsadex.apollo-admin.proto.apollo :as apollo]
            [com.ixsadex.apollo-admin.apollo.security :as sec]
            [com.ixsadex.apollo-admin.models.user :as u]
            [com.ixsadex.apollo-admin.models.role :as role]
            [com.ixsadex.apollo-admin.apollo.request :as apollo-request]))

(defn generate-auth-permissions
  [{:keys [user roles]}]
  ;; Gathers permissions held directly by the user and those of every role, so a permission shared
  ;; by several sources is sent once.
  (let [user-permissions (:permissions user)
        role-permissions (mapcat :permissions roles)
        permissions (sec/serialize-permissions (set (concat user-permissions role-permissions)))]
    ;; The serialized permissions are space-separated because they travel in a single header value.
    (s/join " " permissions)))

(defn- introspect-service-method-metadata
  [{:keys [service-name service-method] :as data}]
  (log/debug (format "parsing service-name/method - data: %s/%s - %s" service-name service-method data))
  ;; Keys other than service name and method are read from the full input map, so extra input keys
  ;; are dropped.
  (let [result { :service-name service-name
                :service-method service-method
                :request-method (:request-method data)
                :route (:route data)
                ;; proxies the matched route to the apollo service, passing the caller's identity as headers
                :handler (fn [{:keys [apollo db]} {:keys [auth headers form-params query-params body request-method]
                                                   {:keys [node-id] :as route-params} :route-params
                                                   :as request}]
                           (log/debugf "matched-service: %s %s" service-name service-method)
                           (log/trace (format "matched-service data: %s" data))
                           ;; The apollo component is threaded in as the first argument of
                           ;; request-for.
                           (-> apollo
                               (apollo/request-for service-name
                                                   service-method
                                                   request-method
                                                   {:body body
                                                    :query-params query-params
                                                    :form-params form-params
                                                    :headers (merge headers
                                                               {:fusion-user-id (-> auth :user :id)
                                                                :fusion-user-name (-> auth :user :username)
                                                                :fusion-user-role (-> auth :user :role)
                                                                :fusion-user-auth-realm (:realm-name auth)
                                                                :fusion-session-id (:session/key request)
                                                                :fusion-auth-version "0"
                                                                :fusion-auth-permissions (generate-auth-permissions auth)})
                                                    :path-params route-params
                                                    :node-id node-id}))) }]
    (log/debug (format "route result: %s" result))
    result ))

(defn introspect->service-mapping
  [service-data]
  ;; The result is lazy: each entry is built, and its debug lines logged, only when the sequence is
  ;; consumed.
  (map introspect-service-method-metadata service-data))
