;; Serves requests through the static routes alone, matching them with clout as the router would.
;; Checks that the index page's base href follows the request :context. Checks that API paths are
;; left to other routes. Checks that the page is still found when the resource comes from a jar
;; rather than a directory.
(ns com.ixsadex.apollo-admin.services.routing.static-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is]]
            [clout.core :as clout]
            [com.ixsadex.apollo-admin.services.routing.static :as static])
  (:import (java.io File)
           (java.net URLClassLoader URL)
           (java.util.jar JarEntry JarOutputStream)))

(defn- serve
  [request]
  ;; The first route that matches and whose handler answers wins. nil means no static route took
  ;; the request.
  (some (fn [{:keys [route handler]}]
          (when (clout/route-matches (apply clout/route-compile route) request)
            (handler nil request)))
        (static/get-routing)))

(deftest index-page-base-href-follows-the-context
  (is (re-find #"<base href=\"/\">" (:body (serve {:uri "/"}))))
  ;; Client-side paths such as /users/42 get the index page too.
  (is (re-find #"<base href=\"/\">" (:body (serve {:uri "/users/42"}))))
  ;; A context of "/admin" gives the base href "/admin/", with a trailing slash.
  (is (re-find #"<base href=\"/admin/\">" (:body (serve {:uri "/" :context "/admin"}))))
  (is (nil? (serve {:uri "/api/users"}))))

(deftest index-page-is-served-from-a-packaged-archive
  (let [jar (File/createTempFile "public" ".jar")]
    (with-open [out (JarOutputStream. (io/output-stream jar))]
      (.putNextEntry out (JarEntry. "public/index.html"))
      ;; Copies the index page found on the normal classpath into the jar.
      (io/copy (slurp (io/resource "public/index.html")) out))
    (let [thread (Thread/currentThread)
          loader (.getContextClassLoader thread)]
      ;; With a nil parent the new loader reaches only the bootstrap classes and this jar.
      ;; io/resource reads the context loader, so the page can only come from the jar.
      (.setContextClassLoader thread (URLClassLoader. (into-array URL [(.toURL (.toURI jar))]) nil))
      (try
        ;; Proves the resource URL now points into the jar, so the route must read it by URL rather
        ;; than as a file.
        (is (= "jar" (.getProtocol (io/resource "public/index.html"))))
        (is (re-find #"<base href=\"/\">" (:body (serve {:uri "/"}))))
        ;; Restores the thread's loader so later tests see the normal classpath.
        (finally (.setContextClassLoader thread loader) (.delete jar))))))
