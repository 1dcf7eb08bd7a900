;; Roles: {:id :name :desc :permissions}, names unique.
(ns com.ixsadex.apollo-admin.controllers.roles
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.models.role :as role]))

(defn- invalid
  "The 400 or 409 response for a role body that can't be stored under id, or nil."
  [db id {:keys [name permissions]}]
  (let [holder (when name (role/find-by-name db name))]
    (cond
      (empty? name) (common/error 400 "name is required")
      (and holder (not= id (:id holder))) (common/error 409 (str "role " name " exists"))
      :else (some->> (common/bad-permissions permissions) (common/error 400)))))

(defn create!
  [{:keys [db]} {:keys [body]}]
  (or (invalid db nil body)
      {:status 201 :body (role/create! db body)}))

(defn all [{:keys [db]} _] (common/ok (role/all db)))

(defn show [{:keys [db]} {{:keys [id]} :route-params}] (common/found :role id (role/find-by-id db id)))

(defn update!
  [{:keys [db]} {{:keys [id]} :route-params body :body}]
  (or (when (role/find-by-id db id) (invalid db id body))
      (common/found :role id (role/update! db id body))))

(defn destroy! [{:keys [db]} {{:keys [id]} :route-params}] (common/deleted :role id (role/delete! db id)))
