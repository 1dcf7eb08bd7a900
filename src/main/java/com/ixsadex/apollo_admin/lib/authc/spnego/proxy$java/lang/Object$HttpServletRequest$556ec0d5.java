/*
 * Implements the servlet HttpServletRequest interface by forwarding each call to a function held
 * in a persistent map on the instance, looked up under the method's name as a string. The map is
 * installed with __initClojureFnMappings and can later gain entries through
 * __updateClojureFnMappings. Each interface method reads the map, calls the function with the
 * instance first and then the call's own arguments, and casts or unboxes the result to the
 * declared type. A name with no entry makes an interface method throw
 * UnsupportedOperationException. clone, hashCode, toString and equals instead fall back to
 * Object's behaviour.
 */
package com.ixsadex.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.BufferedReader;
import java.security.Principal;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.AsyncContext;
import javax.servlet.DispatcherType;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUpgradeHandler;
import javax.servlet.http.Part;

/**
 * An instance starts with a null map. RT.get on a null map returns null, so until
 * __initClojureFnMappings runs every interface method throws UnsupportedOperationException and the
 * four Object methods use their fallbacks.
 */
public class Object$HttpServletRequest$556ec0d5 implements HttpServletRequest, IProxy {
public Object$HttpServletRequest$556ec0d5() {
  super();
}
/**
 * Maps method-name strings to IFn values. It is volatile, so a map installed on one thread is seen
 * by calls on another. Each method reads the field once per call, so that call works against one
 * map even if the field is replaced meanwhile.
 */
private volatile IPersistentMap __clojureFnMap;
/**
 * Replaces the whole map, so functions installed earlier are dropped unless m repeats them. This
 * must run before __updateClojureFnMappings, which calls cons on the current field and fails with
 * NullPointerException while it is still null.
 */
public void __initClojureFnMappings(IPersistentMap m) {
  __clojureFnMap = m;
}
/**
 * Merges m into the current map through cons. With a map argument each of m's entries is added, so
 * a name bound in both ends up with m's function. For example, {"getHeader" f} updated with
 * {"getHeader" g} leaves g. A new persistent map is assigned back to the field and the previous
 * map object is left as it was.
 */
public void __updateClojureFnMappings(IPersistentMap m) {
  __clojureFnMap = (IPersistentMap)((IPersistentCollection) __clojureFnMap).cons(m);
}
public IPersistentMap __getClojureFnMappings() {
  return __clojureFnMap;
}
/**
 * With a "clone" entry the function's result is returned without a cast. Otherwise Object.clone
 * runs. A Throwable from either path, checked or not, goes through rethrow and reaches the caller
 * unwrapped, although this method declares no checked exception.
 */
public Object clone() {
  try{
  Object v = RT.get(__clojureFnMap,"clone");
  return (v != null) ? ((IFn) v).invoke(this) : super.clone();
}
catch(Throwable ex){
throw rethrow(ex);
}
}
public int hashCode() {
  Object v = RT.get(__clojureFnMap,"hashCode");
  // The function must return a Number. A Long is narrowed by intValue, so a value outside int
  // range wraps. With no entry, the identity hash from Object is used, matching the identity-based
  // equals fallback.
  return (v != null) ? ((Number) ((IFn) v).invoke(this)).intValue() : super.hashCode();
}
public String toString() {
  Object v = RT.get(__clojureFnMap,"toString");
  return (v != null) ? (String) ((IFn) v).invoke(this) : super.toString();
}
public boolean equals(Object _arg1) {
  Object v = RT.get(__clojureFnMap,"equals");
  // The result must be a java.lang.Boolean. Any other truthy value fails the cast, and a nil
  // result fails with NullPointerException when it is unboxed to boolean.
  return (v != null) ? (Boolean) ((IFn) v).invoke(this,_arg1) : super.equals(_arg1);
}
/**
 * Every interface method below follows the same steps: look up the function under the method's
 * exact name, invoke it with this as the first argument, and cast the result. A missing entry
 * throws UnsupportedOperationException whose message is that name.
 */
public ServletInputStream getInputStream() {
{
    Object v = RT.get(__clojureFnMap,"getInputStream");
    if (v != null) return (ServletInputStream)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getInputStream");
}
}
public String getScheme() {
{
    Object v = RT.get(__clojureFnMap,"getScheme");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getScheme");
}
}
public String getParameter(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getParameter");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getParameter");
}
}
public boolean isAsyncStarted() {
{
    Object v = RT.get(__clojureFnMap,"isAsyncStarted");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isAsyncStarted");
}
}
public long getDateHeader(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getDateHeader");
    // The result goes through Number.longValue, so the function may return any numeric type. For
    // example, an Integer -1 becomes -1L.
    if (v != null) return ((Number)((IFn) v).invoke(this,_arg1)).longValue();
    throw new UnsupportedOperationException("getDateHeader");
}
}
public int getContentLength() {
{
    Object v = RT.get(__clojureFnMap,"getContentLength");
    // The result goes through Number.intValue, so a Long 512 becomes 512. A Long above
    // Integer.MAX_VALUE would wrap to a negative int.
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getContentLength");
}
}
public String getContentType() {
{
    Object v = RT.get(__clojureFnMap,"getContentType");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getContentType");
}
}
public String getPathInfo() {
{
    Object v = RT.get(__clojureFnMap,"getPathInfo");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getPathInfo");
}
}
public String getRequestedSessionId() {
{
    Object v = RT.get(__clojureFnMap,"getRequestedSessionId");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRequestedSessionId");
}
}
public Principal getUserPrincipal() {
{
    Object v = RT.get(__clojureFnMap,"getUserPrincipal");
    if (v != null) return (Principal)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getUserPrincipal");
}
}
public Enumeration getLocales() {
{
    Object v = RT.get(__clojureFnMap,"getLocales");
    // The Enumeration is raw and its elements are never checked here, so the function alone
    // decides what callers iterate over.
    if (v != null) return (Enumeration)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getLocales");
}
}
public Enumeration getAttributeNames() {
{
    Object v = RT.get(__clojureFnMap,"getAttributeNames");
    if (v != null) return (Enumeration)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getAttributeNames");
}
}
public void logout() {
{
    Object v = RT.get(__clojureFnMap,"logout");
    // For void methods the function's return value is discarded; the function is called only for
    // its effects.
    if (v != null) { ((IFn) v).invoke(this); return; }
    throw new UnsupportedOperationException("logout");
}
}
public boolean isRequestedSessionIdFromCookie() {
{
    Object v = RT.get(__clojureFnMap,"isRequestedSessionIdFromCookie");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isRequestedSessionIdFromCookie");
}
}
/**
 * The response object is passed through unchanged as the function's second argument.
 */
public boolean authenticate(HttpServletResponse _arg1) {
{
    Object v = RT.get(__clojureFnMap,"authenticate");
    if (v != null) return (Boolean)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("authenticate");
}
}
public String getPathTranslated() {
{
    Object v = RT.get(__clojureFnMap,"getPathTranslated");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getPathTranslated");
}
}
public int getLocalPort() {
{
    Object v = RT.get(__clojureFnMap,"getLocalPort");
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getLocalPort");
}
}
public Enumeration getParameterNames() {
{
    Object v = RT.get(__clojureFnMap,"getParameterNames");
    if (v != null) return (Enumeration)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getParameterNames");
}
}
/**
 * This method shares the key "startAsync" with the two-argument overload near the end. One
 * function must therefore accept one argument (this) for this call and three (this, request,
 * response) for the other.
 */
public AsyncContext startAsync() {
{
    Object v = RT.get(__clojureFnMap,"startAsync");
    if (v != null) return (AsyncContext)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("startAsync");
}
}
public String getProtocol() {
{
    Object v = RT.get(__clojureFnMap,"getProtocol");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getProtocol");
}
}
public Collection getParts() {
{
    Object v = RT.get(__clojureFnMap,"getParts");
    if (v != null) return (Collection)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getParts");
}
}
public boolean isAsyncSupported() {
{
    Object v = RT.get(__clojureFnMap,"isAsyncSupported");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isAsyncSupported");
}
}
public String getLocalName() {
{
    Object v = RT.get(__clojureFnMap,"getLocalName");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getLocalName");
}
}
public void removeAttribute(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"removeAttribute");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("removeAttribute");
}
}
public String getRemoteAddr() {
{
    Object v = RT.get(__clojureFnMap,"getRemoteAddr");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRemoteAddr");
}
}
/**
 * The function is called with three arguments: this, then both strings in order.
 */
public void login(String _arg1, String _arg2) {
{
    Object v = RT.get(__clojureFnMap,"login");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("login");
}
}
public boolean isSecure() {
{
    Object v = RT.get(__clojureFnMap,"isSecure");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isSecure");
}
}
public ServletContext getServletContext() {
{
    Object v = RT.get(__clojureFnMap,"getServletContext");
    if (v != null) return (ServletContext)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getServletContext");
}
}
public String getRealPath(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getRealPath");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getRealPath");
}
}
public BufferedReader getReader() {
{
    Object v = RT.get(__clojureFnMap,"getReader");
    if (v != null) return (BufferedReader)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getReader");
}
}
/**
 * Unlike the typed getters, this returns the function's result without a cast, so any object is
 * returned as is, and nil comes back as null.
 */
public Object getAttribute(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getAttribute");
    if (v != null) return ((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getAttribute");
}
}
public String getServletPath() {
{
    Object v = RT.get(__clojureFnMap,"getServletPath");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getServletPath");
}
}
public HttpUpgradeHandler upgrade(Class _arg1) {
{
    Object v = RT.get(__clojureFnMap,"upgrade");
    if (v != null) return (HttpUpgradeHandler)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("upgrade");
}
}
/**
 * The boolean is boxed to Boolean.TRUE or Boolean.FALSE. The key "getSession" is shared with
 * getSession() further down, so the function is called with two arguments here and with one there.
 */
public HttpSession getSession(boolean _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getSession");
    if (v != null) return (HttpSession)((IFn) v).invoke(this,_arg1 ? Boolean.TRUE : Boolean.FALSE);
    throw new UnsupportedOperationException("getSession");
}
}
public String getQueryString() {
{
    Object v = RT.get(__clojureFnMap,"getQueryString");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getQueryString");
}
}
public int getServerPort() {
{
    Object v = RT.get(__clojureFnMap,"getServerPort");
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getServerPort");
}
}
public boolean isRequestedSessionIdValid() {
{
    Object v = RT.get(__clojureFnMap,"isRequestedSessionIdValid");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isRequestedSessionIdValid");
}
}
public Map getParameterMap() {
{
    Object v = RT.get(__clojureFnMap,"getParameterMap");
    if (v != null) return (Map)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getParameterMap");
}
}
public void setCharacterEncoding(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setCharacterEncoding");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setCharacterEncoding");
}
}
public String getServerName() {
{
    Object v = RT.get(__clojureFnMap,"getServerName");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getServerName");
}
}
public String getCharacterEncoding() {
{
    Object v = RT.get(__clojureFnMap,"getCharacterEncoding");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getCharacterEncoding");
}
}
public String getContextPath() {
{
    Object v = RT.get(__clojureFnMap,"getContextPath");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getContextPath");
}
}
/**
 * The cast needs an actual String[]. A Clojure vector of strings fails here with
 * ClassCastException.
 */
public String[] getParameterValues(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getParameterValues");
    if (v != null) return (String[])((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getParameterValues");
}
}
public Enumeration getHeaderNames() {
{
    Object v = RT.get(__clojureFnMap,"getHeaderNames");
    if (v != null) return (Enumeration)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getHeaderNames");
}
}
public long getContentLengthLong() {
{
    Object v = RT.get(__clojureFnMap,"getContentLengthLong");
    // longValue keeps lengths above the int range that getContentLength would wrap. For example, a
    // Long 3000000000 is returned unchanged.
    if (v != null) return ((Number)((IFn) v).invoke(this)).longValue();
    throw new UnsupportedOperationException("getContentLengthLong");
}
}
public String getRemoteUser() {
{
    Object v = RT.get(__clojureFnMap,"getRemoteUser");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRemoteUser");
}
}
public String getLocalAddr() {
{
    Object v = RT.get(__clojureFnMap,"getLocalAddr");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getLocalAddr");
}
}
public String getHeader(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getHeader");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getHeader");
}
}
public Cookie[] getCookies() {
{
    Object v = RT.get(__clojureFnMap,"getCookies");
    // As with getParameterValues, the function must return a real Cookie[] array, not a sequence
    // of cookies.
    if (v != null) return (Cookie[])((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getCookies");
}
}
public Locale getLocale() {
{
    Object v = RT.get(__clojureFnMap,"getLocale");
    if (v != null) return (Locale)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getLocale");
}
}
public String getMethod() {
{
    Object v = RT.get(__clojureFnMap,"getMethod");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getMethod");
}
}
public boolean isRequestedSessionIdFromURL() {
{
    Object v = RT.get(__clojureFnMap,"isRequestedSessionIdFromURL");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isRequestedSessionIdFromURL");
}
}
public DispatcherType getDispatcherType() {
{
    Object v = RT.get(__clojureFnMap,"getDispatcherType");
    if (v != null) return (DispatcherType)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getDispatcherType");
}
}
public AsyncContext getAsyncContext() {
{
    Object v = RT.get(__clojureFnMap,"getAsyncContext");
    if (v != null) return (AsyncContext)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getAsyncContext");
}
}
public String changeSessionId() {
{
    Object v = RT.get(__clojureFnMap,"changeSessionId");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("changeSessionId");
}
}
public Enumeration getHeaders(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getHeaders");
    if (v != null) return (Enumeration)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getHeaders");
}
}
/**
 * This uses the same "getSession" entry as getSession(boolean), but calls it with only this.
 */
public HttpSession getSession() {
{
    Object v = RT.get(__clojureFnMap,"getSession");
    if (v != null) return (HttpSession)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getSession");
}
}
public boolean isUserInRole(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"isUserInRole");
    if (v != null) return (Boolean)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("isUserInRole");
}
}
public RequestDispatcher getRequestDispatcher(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getRequestDispatcher");
    if (v != null) return (RequestDispatcher)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getRequestDispatcher");
}
}
public int getIntHeader(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getIntHeader");
    if (v != null) return ((Number)((IFn) v).invoke(this,_arg1)).intValue();
    throw new UnsupportedOperationException("getIntHeader");
}
}
public StringBuffer getRequestURL() {
{
    Object v = RT.get(__clojureFnMap,"getRequestURL");
    // The function must return a StringBuffer. A String result fails the cast.
    if (v != null) return (StringBuffer)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRequestURL");
}
}
/**
 * Keys are case-sensitive, so this method and isRequestedSessionIdFromURL look up separate
 * entries, and each needs its own binding.
 */
public boolean isRequestedSessionIdFromUrl() {
{
    Object v = RT.get(__clojureFnMap,"isRequestedSessionIdFromUrl");
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isRequestedSessionIdFromUrl");
}
}
public String getRequestURI() {
{
    Object v = RT.get(__clojureFnMap,"getRequestURI");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRequestURI");
}
}
public int getRemotePort() {
{
    Object v = RT.get(__clojureFnMap,"getRemotePort");
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getRemotePort");
}
}
public String getRemoteHost() {
{
    Object v = RT.get(__clojureFnMap,"getRemoteHost");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getRemoteHost");
}
}
public void setAttribute(String _arg1, Object _arg2) {
{
    Object v = RT.get(__clojureFnMap,"setAttribute");
    // The function is called with this, the name and the value. Its return value is ignored.
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("setAttribute");
}
}
public Part getPart(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getPart");
    if (v != null) return (Part)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getPart");
}
}
public String getAuthType() {
{
    Object v = RT.get(__clojureFnMap,"getAuthType");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getAuthType");
}
}
/**
 * This reuses the "startAsync" key from the no-argument form, but calls the function with three
 * arguments instead of one.
 */
public AsyncContext startAsync(ServletRequest _arg1, ServletResponse _arg2) {
{
    Object v = RT.get(__clojureFnMap,"startAsync");
    if (v != null) return (AsyncContext)((IFn) v).invoke(this,_arg1,_arg2);
    throw new UnsupportedOperationException("startAsync");
}
}
/**
 * Throws t unchanged. The unchecked cast to the type parameter T lets a checked Throwable leave a
 * method that does not declare it. The method never returns normally; callers write throw
 * rethrow(ex) only so that their own control flow ends there.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
throw (T)t;
}
}
