;; Checks the apollo routing against the node the fixture starts. The service data read from
;; ZooKeeper is turned into route handlers by introspect->service-mapping. A handler forwards the
;; method, path, query, body and user headers to the node. A node id that is not registered answers
;; 404. The expected values are the node's echo of what it received.
(ns com.ixsadex.apollo-admin.apollo.routes-test
  (:require [cheshire.core :as json]
            [clojure.test :refer [deftest is use-fixtures]]
            [com.ixsadex.apollo-admin.services.routing.apollo :as apollo-routing]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components*]]))

(use-fixtures :once support/with-system)

(defn- route
  [service-name service-method]
  ;; Answers nil when no mapping has that service name and method, and the destructuring in the
  ;; tests then yields a nil handler.
  (first (filter #(and (= service-name (:service-name %)) (= service-method (:service-method %)))
                 (apollo-routing/introspect->service-mapping @(get-in *components* [:apollo :service-data])))))

(def auth {:user {:id "u1" :username "alice" :role "viewer"}
           :roles [{:name "viewer" :permissions [{:methods ["GET"] :path "/apollo/**"}]}]
           :realm-name "native"})

(deftest load-fills-the-service-data-from-the-node
  (is (= {:service-name "collections" :service-method "show" :request-method :get
          :route ["/collections/:id"] :path "/collections/:id"}
         (dissoc (first (filter #(= "show" (:service-method %)) @(get-in *components* [:apollo :service-data])))
                 :nodes)))
  ;; Only one node, "node1", is registered by the fixture, so every method lists just that node.
  (is (= ["node1"] (map :id (:nodes (first @(get-in *components* [:apollo :service-data])))))))

(deftest the-route-handler-reaches-the-node
  (let [{:keys [handler request-method]} (route "collections" "create")
        {:keys [status body]} (handler *components* {:request-method request-method :auth auth :headers {}
                                                     :body {:name "films"} :query-params {"commit" "true"}
                                                     :route-params {} :session/key "s1"})
        echo (json/parse-string body true)]
    (is (= 200 status))
    ;; parse-string with true keywordizes keys, so the forwarded query param "commit" reads back as
    ;; :commit.
    (is (= ["POST" "/collections" {:commit "true"} {:name "films"}]
           ((juxt :method :path :query-params :body) echo)))
    (is (= {:fusion-user-id "u1" :fusion-user-name "alice" :fusion-auth-permissions "GET:/apollo/**"}
           (select-keys (:headers echo) [:fusion-user-id :fusion-user-name :fusion-auth-permissions])))))

(deftest a-route-naming-an-unknown-node-fails
  (let [{:keys [handler]} (route "nodes" "status")]
    ;; The :node-id route param is filled into the node's path /nodes/:node-id/status.
    (is (= "/nodes/node1/status"
           (:path (json/parse-string (:body (handler *components* {:request-method :get :auth auth
                                                                   :route-params {:node-id "node1"}}))
                                     true))))
    ;; node9 was never registered, so the handler answers 404 instead of reaching any node.
    (is (= 404 (:status (handler *components* {:request-method :get :auth auth :route-params {:node-id "node9"}}))))))
