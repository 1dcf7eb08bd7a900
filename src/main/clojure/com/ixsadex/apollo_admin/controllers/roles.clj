;; Roles: {:id :name :desc :permissions}, names unique.
(ns com.ixsadex.apollo-admin.controllers.roles
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.models.role :as role]))

(defn- invalid
  [db id body]
  ;; Names must be unique across roles.
  (common/invalid #(role/find-by-name db %) :role :name id body))

(defn create!
  [{:keys [db]} {:keys [body]}]
  ;; A nil id makes any existing holder of the name a conflict.
  (or (invalid db nil body)
      {:status 201 :body (role/create! db body)}))

(defn all [{:keys [db]} _] (common/ok (role/all db)))

(defn show [{:keys [db]} {{:keys [id]} :route-params}] (common/found :role id (role/find-by-id db id)))

(defn update!
  [{:keys [db]} {{:keys [id]} :route-params body :body}]
  ;; The checks run only when the role exists; otherwise role/update! gives nil and found answers
  ;; 404.
  (or (when (role/find-by-id db id) (invalid db id body))
      (common/found :role id (role/update! db id body))))

(defn destroy! [{:keys [db]} {{:keys [id]} :route-params}] (common/deleted :role id (role/delete! db id)))
