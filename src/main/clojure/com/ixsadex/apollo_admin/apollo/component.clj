;; The :apollo component: the Curator service cache of apollo nodes and the service data that
;; apollo.routes/load! fills from it, reloaded whenever the cache changes.
(ns com.ixsadex.apollo-admin.apollo.component
  (:require [com.ixsadex.apollo-admin.apollo.request :as request]
            [com.ixsadex.apollo-admin.apollo.routes :as routes]
            [com.ixsadex.apollo-admin.proto.apollo :as proto])
  (:import (org.apache.curator.x.discovery ServiceCache ServiceDiscovery ServiceDiscoveryBuilder)
           (org.apache.curator.x.discovery.details ServiceCacheListener)))

;; Builds the same response shape as the controllers' errors: a status and a body {:error message}
;; that the JSON middleware renders.
(defn- error [status message] {:status status :body {:error message}})

;; service-data is the atom that routes/load! resets on each cache change; discovery and
;; service-cache are kept so that stop can close them.
(defrecord Apollo [service-data ^ServiceDiscovery discovery ^ServiceCache service-cache]
  proto/Apollo
  ;; Forwards one call of an apollo service method to a node. opts may carry :node-id to choose the
  ;; node and :path-params to fill the path, and request/send! passes on its query params, headers
  ;; and body.
  (request-for [_ service-name service-method request-method {:keys [node-id path-params] :as opts}]
    ;; Takes the first entry of the current service data with this service name and method,
    ;; whatever its path or request method.
    (let [{:keys [path nodes]} (first (filter #(and (= service-name (:service-name %))
                                                    (= service-method (:service-method %)))
                                              @service-data))
          node (if node-id
                 (first (filter #(= node-id (:id %)) nodes))
                 (when (seq nodes) (rand-nth nodes)))]
      ;; An unknown method is reported first, since a missing entry also leaves nodes nil.
      (cond
        (nil? path) (error 404 (str "no apollo service method " service-name "/" service-method))
        (nil? node) (error 404 (str "no apollo node " node-id " for service " service-name))
        :else (request/send! node request-method (request/fill-path path path-params) opts)))))

(defn start
  "Starts the service cache of the nodes registered under base-path as service-name."
  [zk-client {:keys [base-path service-name]}]
  ;; Void is the payload type: instances are read only for their id, address and port.
  (let [discovery (-> (ServiceDiscoveryBuilder/builder Void) (.client zk-client) (.basePath base-path) .build)
        _ (.start discovery)
        cache (-> discovery .serviceCacheBuilder (.name service-name) .build)
        service-data (atom [])]
    ;; The listener is added before the cache starts, so changes after the first fill reload the
    ;; service data; connection state changes are ignored.
    (.addListener cache (reify ServiceCacheListener
                          (cacheChanged [_] (routes/load! zk-client cache service-data))
                          (stateChanged [_ _ _])))
    (.start cache)
    ;; Loads once directly, so service-data is filled even if no change event follows start.
    (routes/load! zk-client cache service-data)
    (->Apollo service-data discovery cache)))

;; Closes the cache before the discovery, the reverse of start; the ZooKeeper client stays open for
;; its owner to close.
(defn stop
  [{:keys [^ServiceDiscovery discovery ^ServiceCache service-cache]}]
  (.close service-cache)
  (.close discovery))
