;; Users: {:id :username :role :realm-name :permissions}; passwords are stored hashed and never
;; answered.
(ns com.ixsadex.apollo-admin.controllers.users
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.models.user :as user]))

(defn- invalid
  [db id body]
  ;; Usernames must be unique across users.
  (common/invalid #(user/find-by-username db %) :user :username id body))

(defn create!
  [{:keys [db]} {{:keys [password] :as body} :body}]
  ;; Validation first, then the password, which only creation requires; an or of nil checks falls
  ;; through to storing.
  (or (invalid db nil body)
      (when (empty? password) (common/error 400 "password is required"))
      {:status 201 :body (user/create! db body)}))

(defn collection [{:keys [db]} _] (common/ok (user/all db)))

(defn show [{:keys [db]} {{:keys [id]} :route-params}] (common/found :user id (user/find-by-id db id)))

(defn update!
  [{:keys [db]} {{:keys [id]} :route-params body :body}]
  ;; Checks run only for an existing user; otherwise user/update! gives nil and found answers 404.
  (or (when (user/find-by-id db id) (invalid db id body))
      (common/found :user id (user/update! db id body))))

(defn update-password!
  [{:keys [db]} {{:keys [id]} :route-params {:keys [password]} :body}]
  (cond
    (empty? password) (common/error 400 "password is required")
    ;; set-password! is truthy only when the user exists, giving 204; otherwise 404.
    (user/set-password! db id password) {:status 204}
    :else (common/not-found :user id)))

(defn destroy! [{:keys [db]} {{:keys [id]} :route-params}] (common/deleted :user id (user/delete! db id)))
