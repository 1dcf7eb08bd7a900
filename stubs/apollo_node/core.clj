;; Stand-in for an apollo backend node, a separate program that is not rebuilt here: it registers in
;; ZooKeeper with Curator service discovery, publishes its service methods under
;; /apollo/methods/<node id>, answers each by returning what it received, and answers Solr's schema
;; and select (rows and facet.field) from the documents in docs.json.
;; Start: java ... clojure.main -m apollo-node.core <port> <node id>
(ns apollo-node.core
  (:require [cheshire.core :as json]
            [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as s]
            [clout.core :as clout]
            [ring.adapter.jetty :as jetty]
            [ring.middleware.params :refer [wrap-params]])
  (:import (org.apache.curator.framework CuratorFramework CuratorFrameworkFactory)
           (org.apache.curator.retry ExponentialBackoffRetry)
           (org.apache.curator.x.discovery ServiceDiscovery ServiceDiscoveryBuilder ServiceInstance)
           (org.apache.zookeeper CreateMode)))

(def service-methods
  [{:service-name "collections" :service-method "list" :request-method "get" :path "/collections"}
   {:service-name "collections" :service-method "show" :request-method "get" :path "/collections/:id"}
   {:service-name "collections" :service-method "create" :request-method "post" :path "/collections"}
   {:service-name "nodes" :service-method "status" :request-method "get" :path "/nodes/:node-id/status"}
   {:service-name "solr" :service-method "schema" :request-method "get" :path "/solr/:collection/schema"}
   {:service-name "solr" :service-method "select" :request-method "get" :path "/solr/:collection/select"}])

(def collections (delay (json/parse-string (slurp (io/resource "apollo_node/docs.json")))))

(defn- json-response
  [status body]
  {:status status :headers {"Content-Type" "application/json"} :body (json/generate-string body)})

(defn- field-type
  [field value]
  (cond (s/ends-with? field "_t") "text_general"
        (number? value) "pint"
        :else "string"))

(defn- schema
  [docs]
  {:schema {:fields (for [[field value] (into (sorted-map) (apply merge docs))]
                      {:name field :type (field-type field value) :indexed true :stored true})
            :fieldTypes [{:name "string" :class "solr.StrField"}
                         {:name "text_general" :class "solr.TextField"}
                         {:name "pint" :class "solr.IntPointField"}]}})

(defn- select
  [docs {:strs [rows] :as params}]
  {:response {:numFound (count docs) :start 0
              :docs (take (if rows (Long/parseLong rows) 10) docs)}
   :facet_counts {:facet_fields (into {} (for [field (flatten [(get params "facet.field")])
                                               :when field]
                                           [field (->> (keep #(get % field) docs)
                                                       flatten
                                                       frequencies
                                                       (sort-by (comp - val))
                                                       (apply concat))]))}})

(defn- echo
  [node-id method {:keys [request-method uri query-params headers body]} route-params]
  (json-response 200 (assoc (select-keys method [:service-name :service-method])
                            :node-id node-id
                            :method (s/upper-case (name request-method))
                            :path uri
                            :route-params route-params
                            :query-params query-params
                            :headers (into {} (filter #(s/starts-with? (key %) "fusion-") headers))
                            :body (some-> body slurp not-empty json/parse-string))))

(defn handler
  [node-id]
  (wrap-params
    (fn [request]
      (or (first (for [{:keys [service-name service-method path] :as method} service-methods
                       :when (= (:request-method request) (keyword (:request-method method)))
                       :let [route-params (clout/route-matches (clout/route-compile path) request)]
                       :when route-params
                       :let [docs (get @collections (:collection route-params))]]
                   (cond
                     (not= "solr" service-name) (echo node-id method request route-params)
                     (nil? docs) (json-response 404 {:error (str "no collection " (:collection route-params))})
                     (= "schema" service-method) (json-response 200 (schema docs))
                     :else (json-response 200 (select docs (:query-params request))))))
          (json-response 404 {:error "not found"})))))

(defn start
  "Serves the node on port and registers it as node-id with the settings' ZooKeeper."
  [{:keys [zk-connect] {:keys [base-path service-name node-address]} :discovery} port node-id]
  (let [server (jetty/run-jetty (handler node-id) {:port port :join? false})
        client (CuratorFrameworkFactory/newClient ^String zk-connect (ExponentialBackoffRetry. 1000 3))
        _ (.start client)
        methods-path (str "/apollo/methods/" node-id)
        ;; the node of an earlier run of this node id may outlive it until its session expires
        _ (when (.forPath (.checkExists client) methods-path) (.forPath (.delete client) methods-path))
        _ (-> (.create client) .creatingParentsIfNeeded (.withMode CreateMode/EPHEMERAL)
              (.forPath methods-path (.getBytes (json/generate-string service-methods) "UTF-8")))
        instance (-> (ServiceInstance/builder) (.name service-name) (.id node-id) (.address node-address) (.port (int port)) .build)
        discovery (-> (ServiceDiscoveryBuilder/builder Void) (.client client) (.basePath base-path) (.thisInstance instance) .build)]
    (.start discovery)
    {:server server :client client :discovery discovery}))

(defn stop
  [{:keys [server ^CuratorFramework client ^ServiceDiscovery discovery]}]
  (.close discovery)
  (.close client)
  (.stop server))

(defn -main
  [port node-id]
  (start (edn/read-string (slurp (io/resource "settings.edn"))) (Long/parseLong port) node-id)
  (println "apollo stand-in node" node-id "listening on port" port))
