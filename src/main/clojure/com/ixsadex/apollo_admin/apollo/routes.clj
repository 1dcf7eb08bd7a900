;; Fills the service data from the apollo nodes in the service cache: each node publishes the
;; methods of its services in ZooKeeper, as a JSON list under /apollo/methods/<node id>.
(ns com.ixsadex.apollo-admin.apollo.routes
  (:require [cheshire.core :as json]
            [clojure.tools.logging :as log])
  (:import (org.apache.curator.framework CuratorFramework)
           (org.apache.curator.x.discovery ServiceCache ServiceInstance)))

;; Each service method becomes one entry {:service-name :service-method :request-method :route
;; :path :nodes}, :nodes holding every node that answers it.
(defn load!
  [^CuratorFramework zk-client ^ServiceCache service-cache-inst service-data-state]
  (->> (for [^ServiceInstance instance (.getInstances service-cache-inst)
             :let [node {:id (.getId instance) :address (.getAddress instance) :port (.getPort instance)}
                   path (str "/apollo/methods/" (:id node))]
             :when (.forPath (.checkExists zk-client) path)
             method (json/parse-string (String. ^bytes (.forPath (.getData zk-client) path) "UTF-8") true)]
         [(select-keys method [:service-name :service-method :request-method :path]) node])
       (group-by first)
       (map (fn [[{:keys [path request-method] :as method} nodes]]
              (assoc method :request-method (keyword request-method) :route [path] :nodes (mapv second nodes))))
       (reset! service-data-state))
  (log/infof "loaded %d apollo service methods" (count @service-data-state))
  @service-data-state)
