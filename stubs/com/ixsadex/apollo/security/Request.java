// Stand-in for the outside library com.ixsadex.apollo.security, which no registry here serves:
// a request to authorize, its method and its path.
package com.ixsadex.apollo.security;

public final class Request {
    final HttpMethod method;
    final String path;

    public Request(HttpMethod method, String path) {
        this.method = method;
        this.path = path;
    }
}
