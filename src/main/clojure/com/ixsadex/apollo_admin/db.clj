;; The store for users, roles, realm configs and search-app prefs: JSON documents in ZooKeeper,
;; one node per document under a root node per kind, keyed by a generated id.
(ns com.ixsadex.apollo-admin.db
  (:require [cheshire.core :as json])
  (:import (org.apache.curator.framework CuratorFramework)
           (org.apache.zookeeper KeeperException$NoNodeException)))

;; root is the ZooKeeper path under which each kind has its own node.
(defrecord Store [^CuratorFramework zk-client root])

(defn new-store
  [zk-client root]
  (->Store zk-client root))

(defn- node-path
  ;; Example: root "/admin", kind :roles and id "x" give "/admin/roles/x".
  ([{:keys [root]} kind] (str root "/" (name kind)))
  ([store kind id] (str (node-path store kind) "/" id)))

(defn- read-node
  [{:keys [^CuratorFramework zk-client]} path]
  ;; A missing node gives nil instead of throwing; keys are read as keywords.
  (try
    (json/parse-string (String. ^bytes (.forPath (.getData zk-client) path) "UTF-8") true)
    (catch KeeperException$NoNodeException _ nil)))

(defn fetch
  [store kind id]
  ;; A nil or empty id gives nil without reading, since the path would name the kind's own node.
  (when (seq (str id))
    (read-node store (node-path store kind id))))

(defn all
  [{:keys [^CuratorFramework zk-client] :as store} kind]
  (let [path (node-path store kind)]
    ;; The kind's node exists only after its first create, so before that the answer is empty.
    (if (.forPath (.checkExists zk-client) path)
      ;; Ids are sorted as strings; as they are random UUIDs the order is stable but not the order
      ;; of creation. keep drops nodes deleted between listing and reading.
      (keep #(read-node store (str path "/" %)) (sort (.forPath (.getChildren zk-client) path)))
      [])))

(defn create!
  "Stores doc under a new id; returns it with its :id."
  [{:keys [^CuratorFramework zk-client] :as store} kind doc]
  ;; A random UUID string, stored inside the document as well.
  (let [doc (assoc doc :id (str (java.util.UUID/randomUUID)))]
    ;; Parents are created as needed, so the first document of a kind also makes the kind's node.
    (.forPath (.creatingParentsIfNeeded (.create zk-client))
              (node-path store kind (:id doc)) (.getBytes (json/generate-string doc) "UTF-8"))
    doc))

(defn put!
  "Replaces the document with id; returns it, or nil when there is none."
  [{:keys [^CuratorFramework zk-client] :as store} kind id doc]
  (let [doc (assoc doc :id id)]
    (try
      ;; setData fails on a missing node, so put! never creates a document; the whole body replaces
      ;; the old one.
      (.forPath (.setData zk-client) (node-path store kind id) (.getBytes (json/generate-string doc) "UTF-8"))
      doc
      (catch KeeperException$NoNodeException _ nil))))

(defn delete!
  "Deletes the document with id; returns false when there is none."
  [{:keys [^CuratorFramework zk-client] :as store} kind id]
  (try
    (.forPath (.delete zk-client) (node-path store kind id))
    true
    (catch KeeperException$NoNodeException _ false)))
