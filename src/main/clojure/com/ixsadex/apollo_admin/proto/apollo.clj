;; What the apollo routes need of the apollo backend.
(ns com.ixsadex.apollo-admin.proto.apollo)

(defprotocol Apollo
  (request-for [apollo service-name service-method request-method opts]
    "Sends a request for a service method to an apollo node, the one named by (:node-id opts) or
    any, and returns its answer as a Ring response. opts holds :body :query-params :form-params
    :headers :path-params and :node-id."))
