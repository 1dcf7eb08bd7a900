;; Responses and handlers shared by the controllers of stored documents. Each handler takes the
;; components and the Ring request, and returns a Ring response with a JSON body.
(ns com.ixsadex.apollo-admin.controllers.common
  (:require [com.ixsadex.apollo-admin.db :as db]
            [com.ixsadex.apollo-admin.apollo.security :as sec]))

;; The body map is rendered as JSON by the response middleware in main.
(defn error
  [status message]
  {:status status :body {:error message}})

(defn ok [body] {:status 200 :body body})

;; Example: (not-found :role "x") gives 404 with "role x not found".
(defn not-found [kind id] (error 404 (str (name kind) " " id " not found")))

(defn found
  "200 with the document, or 404 when there is none."
  [kind id doc]
  (if doc (ok doc) (not-found kind id)))

(defn deleted
  [kind id deleted?]
  ;; 204 carries no body.
  (if deleted? {:status 204} (not-found kind id)))

(defn bad-permissions
  "The error of the first permission whose methods are unknown, or nil."
  [permissions]
  (try
    ;; dorun forces the lazy map, so new-permission throws inside the try; only its
    ;; IllegalArgumentException is turned into a message.
    (dorun (map sec/new-permission permissions))
    nil
    (catch IllegalArgumentException e (.getMessage e))))

(defn invalid
  "The 400 or 409 response for a body whose unique key can't be stored under id, or nil;
  find-holder finds the document that holds a key value."
  [find-holder kind key id {:keys [permissions] :as body}]
  ;; The holder is looked up only when the body has a value for the key.
  (let [value (get body key)
        holder (when value (find-holder value))]
    ;; In order: a missing or empty key gives 400; a key held by another document gives 409, while
    ;; the document under id may keep its own; then bad permissions give 400.
    (cond
      (empty? value) (error 400 (str (name key) " is required"))
      (and holder (not= id (:id holder))) (error 409 (str (name kind) " " value " exists"))
      :else (some->> (bad-permissions permissions) (error 400)))))

;; The body is stored as given, with a new id, and answered with 201.
(defn create! [kind {:keys [db]} {:keys [body]}] {:status 201 :body (db/create! db kind body)})

(defn all [kind {:keys [db]} _] (ok (db/all db kind)))

(defn show [kind {:keys [db]} {{:keys [id]} :route-params}] (found kind id (db/fetch db kind id)))

(defn update!
  [kind {:keys [db]} {{:keys [id]} :route-params body :body}]
  ;; put! returns nil when no document has the id, which found turns into 404.
  (found kind id (db/put! db kind id body)))

(defn destroy! [kind {:keys [db]} {{:keys [id]} :route-params}] (deleted kind id (db/delete! db kind id)))
