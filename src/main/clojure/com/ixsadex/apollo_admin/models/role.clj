;; A role is {:id :name :desc :permissions}, permissions being the maps of apollo.security; names
;; are unique.
(ns com.ixsadex.apollo-admin.models.role
  (:require [com.ixsadex.apollo-admin.db :as db]))

(defn all [store] (db/all store :roles))

(defn find-by-id [store id] (db/fetch store :roles id))

(defn find-by-name
  [store role-name]
  (first (filter #(= role-name (:name %)) (all store))))

(defn create!
  [store {:keys [name desc permissions]}]
  (db/create! store :roles {:name name :desc desc :permissions (vec permissions)}))

(defn update!
  [store id {:keys [name desc permissions]}]
  (db/put! store :roles id {:name name :desc desc :permissions (vec permissions)}))

(defn delete! [store id] (db/delete! store :roles id))
