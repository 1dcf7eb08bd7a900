;; Exercises the user and role controllers over the shared store. Passwords are checked through the
;; user model, because no answer carries them. The tests cover the password surviving an update,
;; validation errors, and name conflicts.
(ns com.ixsadex.apollo-admin.controllers.users-roles-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [com.ixsadex.apollo-admin.controllers.roles :as roles]
            [com.ixsadex.apollo-admin.controllers.users :as users]
            [com.ixsadex.apollo-admin.models.user :as user]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components* call]]))

(use-fixtures :once support/with-system)

(deftest users-are-stored-without-their-password
  (let [alice (:body (call users/create! {:username "alice" :password "pw1" :role "viewer"}))
        bob (call users/create! {:username "bob" :password "pw2"})]
    (is (= 201 (:status bob)))
    (is (= #{"alice" "bob"} (set (map :username (:body (call users/collection nil))))))
    ;; show answers the same public map that create! answered.
    (is (= alice (:body (call users/show (:id alice) nil))))
    ;; No listed user has any of :password, :password-hash or :salt.
    (is (not-any? #(some % [:password :password-hash :salt]) (:body (call users/collection nil))))
    (testing "a new password replaces the old one"
      (is (= 204 (:status (call users/update-password! (:id alice) {:password "pw3"}))))
      ;; The new salt and hash replace the old ones, so "pw1" no longer matches.
      (is (nil? (user/check-password (:db *components*) "alice" "pw1")))
      (is (= (:id alice) (:id (user/check-password (:db *components*) "alice" "pw3")))))
    (testing "an update keeps the password"
      ;; update! takes no password and keeps the stored hash, so "pw3" still matches afterwards.
      (is (= "admin" (:role (:body (call users/update! (:id alice) {:username "alice" :role "admin"})))))
      (is (user/check-password (:db *components*) "alice" "pw3")))
    (testing "errors"
      (is (= 404 (:status (call users/show "nobody" nil))))
      (is (= 404 (:status (call users/update-password! "nobody" {:password "x"}))))
      ;; The controller refuses a user without a username or without a password, though the model's
      ;; create! accepts one without a password.
      (is (= 400 (:status (call users/create! {:username "carol"}))))
      (is (= 400 (:status (call users/create! {:password "x"}))))
      ;; An unknown method in a permission answers 400, just as new-permission throws for it.
      (is (= 400 (:status (call users/create! {:username "carol" :password "x"
                                               :permissions [{:methods ["FETCH"] :path "/**"}]}))))
      ;; Usernames are unique: reusing "bob" gives 409 on create and on update.
      (is (= 409 (:status (call users/create! {:username "bob" :password "x"}))))
      (is (= 409 (:status (call users/update! (:id alice) {:username "bob"})))))
    (is (= 204 (:status (call users/destroy! (:id alice) nil))))
    ;; Destroying an id that is already gone answers 404.
    (is (= 404 (:status (call users/destroy! (:id alice) nil))))))

(deftest roles-are-created-updated-and-deleted
  (let [{:keys [status body]} (call roles/create! {:name "viewer" :permissions [{:methods ["GET"] :path "/**"}]})
        id (:id body)]
    (is (= 201 status))
    ;; Role names are unique, as usernames are.
    (is (= 409 (:status (call roles/create! {:name "viewer"}))))
    (is (= 400 (:status (call roles/create! {:desc "no name"}))))
    (is (= "readers" (:desc (:body (call roles/update! id {:name "viewer" :desc "readers"})))))
    (is (= ["viewer"] (map :name (:body (call roles/all nil)))))
    (is (= 204 (:status (call roles/destroy! id nil))))
    (is (= 404 (:status (call roles/show id nil))))))
