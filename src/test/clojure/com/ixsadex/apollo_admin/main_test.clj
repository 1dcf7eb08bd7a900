;; Drives the full app returned by main/app with Jetty-shaped requests: a raw input-stream body, a
;; content-type header and cookie headers. It checks the index page, setup, cookie login, 401
;; without a session, 403 for a role lacking the permission, and the apollo proxy with its user
;; headers.
(ns com.ixsadex.apollo-admin.main-test
  (:require [cheshire.core :as json]
            [clojure.string :as s]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [com.ixsadex.apollo-admin.main :as main]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components*]]))

(use-fixtures :once support/with-system)

;; Bound per test to the built app, so call and login need no app argument.
(def ^:private ^:dynamic *app* nil)

(defn- call
  "Sends a request through the whole middleware stack, as Jetty hands it in; answers the status, the
  parsed body and the session cookie."
  [method uri & {:keys [body cookie query]}]
  (let [{:keys [status headers] response-body :body}
        ;; JSON bodies are sent as a UTF-8 byte stream with their content type, so the body-parsing
        ;; middleware is exercised too.
        (*app*
         (cond-> {:request-method method :uri uri :query-string query :headers {}}
           body (-> (assoc :body (java.io.ByteArrayInputStream. (.getBytes (json/generate-string body) "UTF-8")))
                    (assoc-in [:headers "content-type"] "application/json"))
           cookie (assoc-in [:headers "cookie"] cookie)))]
    {:status status
     :body (if (= "application/json" (some-> (get headers "Content-Type") (s/split #";") first))
             (json/parse-string response-body true)
             response-body)
     :cookie (some-> (get headers "Set-Cookie") first (s/split #";") first)}))

(defn- login
  [username password]
  (:cookie (call :post "/api/session" :body {:username username :password password})))

(deftest the-whole-stack
  (binding [*app* (main/app *components*)]
    ;; The root path serves the index page with its base href.
    (is (s/includes? (:body (call :get "/")) "<base href=\"/\">"))
    (is (= {:initialized false} (:body (call :get "/api"))))
    (is (= 201 (:status (call :post "/api" :body {:password "secret"}))))
    (let [admin (login "admin" "secret")]
      (is (= ["admin"] (map :username (:body (call :get "/api/users" :cookie admin)))))
      ;; No session gives 401, while rita's session without the needed permission gives 403.
      (is (= 401 (:status (call :get "/api/users"))))
      (testing "a role without the permission is forbidden"
        (is (= 201 (:status (call :post "/api/roles" :cookie admin
                                  :body {:name "reader" :permissions [{:methods ["GET"] :path "/apollo/**"}]}))))
        (is (= 201 (:status (call :post "/api/users" :cookie admin
                                  :body {:username "rita" :password "pw" :role "reader"}))))
        (let [rita (login "rita" "pw")]
          (is (= 403 (:status (call :get "/api/users" :cookie rita))))
          ;; The query string is parsed and forwarded as query params to the node's path without
          ;; the /api/apollo prefix.
          (let [{:keys [status body]} (call :get "/api/apollo/collections/books" :cookie rita :query "rows=1")]
            (is (= 200 status))
            (is (= ["GET" "/collections/books" {:rows "1"}] ((juxt :method :path :query-params) body)))
            ;; The node learns the caller's name, role and realm through these headers.
            (is (= {:fusion-user-name "rita" :fusion-user-role "reader" :fusion-user-auth-realm "native"}
                   (select-keys (:headers body) [:fusion-user-name :fusion-user-role :fusion-user-auth-realm]))))))
      ;; Even the admin gets 404 for a path that no route matches.
      (is (= 404 (:status (call :get "/api/nothing" :cookie admin)))))))
