;; Search-app preferences: JSON objects stored as given, with their id.
(ns com.ixsadex.apollo-admin.controllers.prefs
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]))

;; Stores the body with no checks under the kind :search-app-prefs, which names the store's node
;; for these documents.
(defn create-search-app-pref! [components request] (common/create! :search-app-prefs components request))

(defn all-search-app-prefs [components request] (common/all :search-app-prefs components request))

(defn show-search-app-pref [components request] (common/show :search-app-prefs components request))

(defn update-search-app-pref! [components request] (common/update! :search-app-prefs components request))

;; 204 when a pref was deleted, 404 when none had the id.
(defn destroy-search-app-pref! [components request] (common/destroy! :search-app-prefs components request))
