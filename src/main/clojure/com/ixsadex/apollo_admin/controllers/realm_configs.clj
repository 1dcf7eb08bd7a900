;; Realm configs: {:id :name :realm-type :enabled :config}. A kerberos realm's config holds the
;; principal, keytab and name-rules that session logins through it use.
(ns com.ixsadex.apollo-admin.controllers.realm-configs
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.db :as db]))

;; The realm-type values a config may have; any other is refused with 400.
(def realm-types #{"native" "kerberos"})

(defn find-by-name
  [store realm-name]
  ;; Scans every stored config and returns the first with the name; names are not checked for
  ;; uniqueness, so with duplicates the one with the lowest id wins.
  (first (filter #(= realm-name (:name %)) (db/all store :realm-configs))))

(defn- invalid
  "The 400 response for a body that is no realm config, or nil."
  [{:keys [name realm-type]}]
  ;; Gives nil for a valid body so that it can head an or.
  (cond
    (empty? name) (common/error 400 "name is required")
    (not (realm-types realm-type)) (common/error 400 (str "unknown realm-type " realm-type))))

(defn- realm-config
  [body]
  ;; Keeps only these four keys, so an :id or any other key in the body is dropped before storing.
  (select-keys body [:name :realm-type :enabled :config]))

(defn create!
  [components {:keys [body] :as request}]
  (or (invalid body)
      (common/create! :realm-configs components (assoc request :body (realm-config body)))))

(defn all [components request] (common/all :realm-configs components request))

(defn show [components request] (common/show :realm-configs components request))

(defn update!
  [components {:keys [body] :as request}]
  ;; Validation runs before the id is looked up; an unknown id gives 404 only for a valid body.
  (or (invalid body)
      (common/update! :realm-configs components (assoc request :body (realm-config body)))))

(defn destroy! [components request] (common/destroy! :realm-configs components request))
