;; Checks the permission format and matching in the security namespace. A permission is serialized
;; as "METHODS:path?param=values" and read back from space-joined strings. Authorization depends on
;; the method, on the path pattern, and on the values allowed for a named segment. A method name
;; that is not known throws.
(ns com.ixsadex.apollo-admin.apollo.security-test
  (:require [clojure.test :refer [deftest is testing]]
            [clojure.string :as s]
            [com.ixsadex.apollo-admin.apollo.security :as sec]))

(def permission {:methods ["GET" "PUT"] :path "/collections/:id/**" :params {:id ["books" "films"]}})

(deftest serialized-permissions-read-back
  ;; Methods are comma-joined before the colon, and each param follows the path as
  ;; name=comma-joined values.
  (is (= "GET,PUT:/collections/:id/**?id=books,films" (sec/serialize-permission permission)))
  (is (= [permission {:methods ["DELETE"] :path "/users/*"}]
         (sec/deseriaize-permissions
           ;; Serialized permissions joined by single spaces read back equal and in order,
           ;; including one without :params.
           (s/join " " (sec/serialize-permissions [permission {:methods ["DELETE"] :path "/users/*"}]))))))

(deftest is-authorized-follows-methods-paths-and-params
  (let [manager (sec/new-security-manager)
        allowed? #(sec/is-authorized? manager [permission {:methods ["GET"] :path "/users/*"}]
                                      {:method %1 :path %2})]
    (testing "covered"
      (is (allowed? :get "/collections/books/schema/fields"))
      (is (allowed? :put "/collections/films/x"))
      (is (allowed? :get "/users/42")))
    (testing "another method"
      (is (not (allowed? :delete "/collections/books/x"))))
    ;; * matches exactly one segment, while ** in the first permission matches any depth.
    (testing "outside the pattern: * is one segment"
      (is (not (allowed? :get "/users/42/roles")))
      (is (not (allowed? :get "/roles"))))
    (testing "a named segment's value outside its params"
      ;; :id is bound to "music", which is not in the allowed values ["books" "films"], so the
      ;; request is refused even though the path pattern matches.
      (is (not (allowed? :get "/collections/music/x"))))))

(deftest unknown-method-fails
  (is (thrown? IllegalArgumentException (sec/new-permission {:methods ["FETCH"] :path "/**"}))))
