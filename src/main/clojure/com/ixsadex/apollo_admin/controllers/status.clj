;; Whether setup has run, and the nREPL server that can be started and stopped through the API.
(ns com.ixsadex.apollo-admin.controllers.status
  (:require [com.ixsadex.apollo-admin.controllers.common :as common]
            [com.ixsadex.apollo-admin.models.user :as user]
            [nrepl.server :as nrepl]))

(defn initialized?
  [db]
  (some? (user/find-by-username db "admin")))

(defn show
  [{:keys [db]} _]
  (common/ok {:initialized (initialized? db)}))

(defn start-repl-server!
  [{:keys [repl settings]} _]
  (if @repl
    (common/error 409 "a REPL server is running")
    (common/ok {:port (:port (reset! repl (nrepl/start-server :port (:repl-port settings))))})))

(defn stop-repl-server!
  [{:keys [repl]} _]
  (if-let [server @repl]
    (do (nrepl/stop-server server)
        (reset! repl nil)
        {:status 204})
    (common/error 404 "no REPL server is running")))
