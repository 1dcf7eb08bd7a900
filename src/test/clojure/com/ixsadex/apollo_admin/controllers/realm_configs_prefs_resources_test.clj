;; CRUD checks for realm configs and search-app prefs through their controllers, plus the combined
;; resource listing of local and apollo routes. All tests share one system from the :once fixture,
;; so each test deletes what it creates before the next runs.
(ns com.ixsadex.apollo-admin.controllers.realm-configs-prefs-resources-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [com.ixsadex.apollo-admin.controllers.prefs :as prefs]
            [com.ixsadex.apollo-admin.controllers.realm-configs :as realm-configs]
            [com.ixsadex.apollo-admin.controllers.resources :as resources]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components* call]]))

(use-fixtures :once support/with-system)

(deftest realm-configs-crud
  ;; A kerberos realm config whose :config keys match the ones the session test uses for a live
  ;; login.
  (let [corp {:name "corp" :realm-type "kerberos" :enabled true
              :config {:principal "HTTP/localhost@EXAMPLE.COM" :keytab "/tmp/http.keytab" :name-rules "DEFAULT"}}
        {:keys [status body]} (call realm-configs/create! corp)
        id (:id body)]
    (is (= 201 status))
    ;; show answers exactly what was created, with the new :id added.
    (is (= (assoc corp :id id) (:body (call realm-configs/show id nil))))
    (is (= [id] (map :id (:body (call realm-configs/all nil)))))
    ;; update! answers the stored record, so the new :enabled value is visible right away.
    (is (false? (:enabled (:body (call realm-configs/update! id (assoc corp :enabled false))))))
    (testing "400 for a missing name or an unknown realm-type"
      (is (= 400 (:status (call realm-configs/create! (dissoc corp :name)))))
      ;; Validation applies on update as well as on create.
      (is (= 400 (:status (call realm-configs/update! id (assoc corp :realm-type "ldap"))))))
    (is (= 204 (:status (call realm-configs/destroy! id nil))))
    (is (= 404 (:status (call realm-configs/show id nil))))
    ;; After destroy!, update! does not recreate the record; it answers 404.
    (is (= 404 (:status (call realm-configs/update! id corp))))))

(deftest search-app-prefs-crud
  (let [pref {:collection "books" :facets ["genre" "author"]}
        {:keys [status body]} (call prefs/create-search-app-pref! pref)
        id (:id body)]
    (is (= 201 status))
    (is (= (assoc pref :id id) (:body (call prefs/show-search-app-pref id nil))))
    (is (= [id] (map :id (:body (call prefs/all-search-app-prefs nil)))))
    ;; The :facets vector is replaced, not merged: ["genre" "author"] becomes ["title"].
    (is (= ["title"] (:facets (:body (call prefs/update-search-app-pref! id (assoc pref :facets ["title"]))))))
    (is (= 204 (:status (call prefs/destroy-search-app-pref! id nil))))
    (is (= 404 (:status (call prefs/show-search-app-pref id nil))))))

(deftest resources-list-local-and-apollo-routes
  ;; :apollo is swapped for a fixed service-data atom, so the listing does not depend on what the
  ;; node published.
  (let [listed (:body (resources/all (assoc *components* :apollo
                                            {:service-data (atom [{:service-name "collections" :service-method "show"
                                                                   :request-method :get :route ["/collections/:id"]}])})
                                     {}))]
    ;; Local routes are listed once per request method, and /users/:id has four of them.
    (is (= #{:get :put :patch :delete} (set (map :request-method (filter #(= "/users/:id" (:path %)) listed)))))
    ;; Apollo routes are listed with an /apollo prefix on their path and without their :route or
    ;; :nodes keys.
    (is (some #{{:service-name "collections" :service-method "show" :request-method :get :path "/apollo/collections/:id"}}
              listed))))
