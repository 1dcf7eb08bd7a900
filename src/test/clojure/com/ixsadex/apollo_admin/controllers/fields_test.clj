;; Runs field matching against the fixture's books collection. The query "titel" ranks "title"
;; first and :limit "2" caps the answer at two names. Similarity ignores case and ranges from 0.0
;; for no likeness to 1.0 for equal strings.
(ns com.ixsadex.apollo-admin.controllers.fields-test
  (:require [clojure.test :refer [deftest is use-fixtures]]
            [com.ixsadex.apollo-admin.controllers.fields :as fields]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components*]]))

(use-fixtures :once support/with-system)

(deftest the-field-nearest-the-query-comes-first
  (let [{:keys [status body]} (fields/match-fields *components* {:params {:q "titel" :limit "2"}
                                                                 :route-params {:collection-id "books"}})]
    (is (= 200 status))
    (is (= "title" (first body)))
    (is (= 2 (count body))))
  (is (= 1.0 (fields/string-similarity "title" "Title")))
  (is (= 0.0 (fields/string-similarity "abc" "xyz"))))

(deftest an-unknown-collection-is-an-error-answer
  ;; A collection the node cannot answer for comes back as a 404 answer rather than a thrown
  ;; exception.
  (is (= 404 (:status (fields/match-fields *components* {:params {:q "x"} :route-params {:collection-id "films"}})))))
