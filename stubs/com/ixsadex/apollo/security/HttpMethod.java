// Stand-in for the outside library com.ixsadex.apollo.security, which no registry here serves:
// only what apollo-admin's apollo.security namespace calls.
package com.ixsadex.apollo.security;

public enum HttpMethod { GET, POST, PUT, PATCH, DELETE, HEAD }
