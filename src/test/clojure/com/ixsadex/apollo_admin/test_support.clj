;; with-system starts ZooKeeper, then the apollo node, then the components, and stops them in
;; reverse. This way node1 is already registered when the components start. Each test body runs
;; with *components* bound to the started system.
(ns com.ixsadex.apollo-admin.test-support
  "Starts an in-process ZooKeeper, a stand-in apollo node and the components, as -main does."
  (:require [apollo-node.core :as node]
            [com.ixsadex.apollo-admin.main :as main])
  (:import (org.apache.curator.test TestingServer)))

(def ^:dynamic *components* nil)

(defn free-port
  []
  ;; Binding port 0 lets the OS pick a free port. The socket closes at once, so the port is free
  ;; for its later user.
  (with-open [socket (java.net.ServerSocket. 0)] (.getLocalPort socket)))

(defn with-system
  [f]
  (with-open [zk (TestingServer.)]
    (let [settings (assoc (main/read-settings) :zk-connect (.getConnectString zk) :repl-port (free-port))
          apollo-node (node/start settings (free-port) "node1")
          components (main/start-components settings)]
      (try
        (binding [*components* components] (f))
        (finally
          (main/stop-components components)
          (node/stop apollo-node))))))

(defn call
  "Calls a controller's handler with the route's id and a body."
  ([handler body] (call handler nil body))
  ;; The one-argument form sends a nil id, for handlers that take no route id.
  ([handler id body] (handler *components* {:route-params {:id id} :body body})))
