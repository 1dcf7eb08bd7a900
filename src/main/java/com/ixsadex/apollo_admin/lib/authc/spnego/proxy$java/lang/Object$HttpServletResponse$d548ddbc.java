/*
 * Implements HttpServletResponse the same way as the request class above. Each method looks up a
 * function under its own name in a per-instance persistent map, invokes it with the instance
 * followed by the call's arguments, and casts or unboxes the result. __initClojureFnMappings sets
 * the map and __updateClojureFnMappings merges more entries into it. Without an entry, interface
 * methods throw UnsupportedOperationException naming the method, while clone, hashCode, toString
 * and equals fall back to Object.
 */
package com.ixsadex.apollo_admin.lib.authc.spnego.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class Object$HttpServletResponse$d548ddbc implements HttpServletResponse, IProxy {
public Object$HttpServletResponse$d548ddbc() {
  super();
}
/**
 * The field is volatile so a map set on one thread is visible to calls on others. It stays null
 * until the init method runs, and while it is null every lookup yields null.
 */
private volatile IPersistentMap __clojureFnMap;
public void __initClojureFnMappings(IPersistentMap m) {
  __clojureFnMap = m;
}
/**
 * cons with a map argument adds each entry of m, so m's function wins for any name already bound.
 * This needs a prior __initClojureFnMappings, because a null field fails with
 * NullPointerException.
 */
public void __updateClojureFnMappings(IPersistentMap m) {
  __clojureFnMap = (IPersistentMap)((IPersistentCollection) __clojureFnMap).cons(m);
}
public IPersistentMap __getClojureFnMappings() {
  return __clojureFnMap;
}
/**
 * The fallback is Object.clone. Any Throwable from it or from the function, checked or not, goes
 * through rethrow and reaches the caller unwrapped.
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
  return (v != null) ? ((Number) ((IFn) v).invoke(this)).intValue() : super.hashCode();
}
public String toString() {
  Object v = RT.get(__clojureFnMap,"toString");
  return (v != null) ? (String) ((IFn) v).invoke(this) : super.toString();
}
public boolean equals(Object _arg1) {
  Object v = RT.get(__clojureFnMap,"equals");
  // The function must return a java.lang.Boolean. A nil result throws NullPointerException when
  // unboxed.
  return (v != null) ? (Boolean) ((IFn) v).invoke(this,_arg1) : super.equals(_arg1);
}
/**
 * This method shares the "setStatus" key with setStatus(int), so the function is called with three
 * arguments here and with two there. The int is autoboxed to an Integer.
 */
public void setStatus(int _arg1, String _arg2) {
{
    Object v = RT.get(__clojureFnMap,"setStatus");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("setStatus");
}
}
public Collection getHeaders(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getHeaders");
    // The result must implement java.util.Collection. A Clojure vector or list passes the cast.
    if (v != null) return (Collection)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getHeaders");
}
}
public String getContentType() {
{
    Object v = RT.get(__clojureFnMap,"getContentType");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getContentType");
}
}
public void setContentLength(int _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setContentLength");
    // The int argument is autoboxed to an Integer. long parameters elsewhere in this class are
    // instead passed as a Long built by Numbers.num.
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setContentLength");
}
}
public void setStatus(int _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setStatus");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setStatus");
}
}
public void reset() {
{
    Object v = RT.get(__clojureFnMap,"reset");
    if (v != null) { ((IFn) v).invoke(this); return; }
    throw new UnsupportedOperationException("reset");
}
}
public int getStatus() {
{
    Object v = RT.get(__clojureFnMap,"getStatus");
    // The result goes through Number.intValue, so a function returning the Long 200 yields 200.
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getStatus");
}
}
public int getBufferSize() {
{
    Object v = RT.get(__clojureFnMap,"getBufferSize");
    if (v != null) return ((Number)((IFn) v).invoke(this)).intValue();
    throw new UnsupportedOperationException("getBufferSize");
}
}
public Collection getHeaderNames() {
{
    Object v = RT.get(__clojureFnMap,"getHeaderNames");
    if (v != null) return (Collection)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getHeaderNames");
}
}
public void sendRedirect(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"sendRedirect");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("sendRedirect");
}
}
public void addDateHeader(String _arg1, long _arg2) {
{
    Object v = RT.get(__clojureFnMap,"addDateHeader");
    // The long is boxed with Numbers.num before the call. For example, 0L reaches the function as
    // a Long 0.
    if (v != null) { ((IFn) v).invoke(this,_arg1,Numbers.num(_arg2)); return; }
    throw new UnsupportedOperationException("addDateHeader");
}
}
public boolean isCommitted() {
{
    Object v = RT.get(__clojureFnMap,"isCommitted");
    // A non-Boolean result fails the cast, and nil fails on unboxing.
    if (v != null) return (Boolean)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("isCommitted");
}
}
public String encodeURL(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"encodeURL");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("encodeURL");
}
}
public void resetBuffer() {
{
    Object v = RT.get(__clojureFnMap,"resetBuffer");
    if (v != null) { ((IFn) v).invoke(this); return; }
    throw new UnsupportedOperationException("resetBuffer");
}
}
public void setHeader(String _arg1, String _arg2) {
{
    Object v = RT.get(__clojureFnMap,"setHeader");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("setHeader");
}
}
public ServletOutputStream getOutputStream() {
{
    Object v = RT.get(__clojureFnMap,"getOutputStream");
    if (v != null) return (ServletOutputStream)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getOutputStream");
}
}
public boolean containsHeader(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"containsHeader");
    if (v != null) return (Boolean)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("containsHeader");
}
}
public void setLocale(Locale _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setLocale");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setLocale");
}
}
/**
 * This method shares the "sendError" key with sendError(int) further down. The function sees three
 * arguments here and two there.
 */
public void sendError(int _arg1, String _arg2) {
{
    Object v = RT.get(__clojureFnMap,"sendError");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("sendError");
}
}
public void setCharacterEncoding(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setCharacterEncoding");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setCharacterEncoding");
}
}
public String getCharacterEncoding() {
{
    Object v = RT.get(__clojureFnMap,"getCharacterEncoding");
    if (v != null) return (String)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getCharacterEncoding");
}
}
public void setDateHeader(String _arg1, long _arg2) {
{
    Object v = RT.get(__clojureFnMap,"setDateHeader");
    if (v != null) { ((IFn) v).invoke(this,_arg1,Numbers.num(_arg2)); return; }
    throw new UnsupportedOperationException("setDateHeader");
}
}
public void setContentType(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setContentType");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setContentType");
}
}
public void addCookie(Cookie _arg1) {
{
    Object v = RT.get(__clojureFnMap,"addCookie");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("addCookie");
}
}
public PrintWriter getWriter() {
{
    Object v = RT.get(__clojureFnMap,"getWriter");
    if (v != null) return (PrintWriter)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getWriter");
}
}
/**
 * Lookups are case-sensitive, so this method uses a different entry from encodeURL, and each must
 * be bound separately.
 */
public String encodeUrl(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"encodeUrl");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("encodeUrl");
}
}
public void sendError(int _arg1) {
{
    Object v = RT.get(__clojureFnMap,"sendError");
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("sendError");
}
}
public String getHeader(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"getHeader");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("getHeader");
}
}
public Locale getLocale() {
{
    Object v = RT.get(__clojureFnMap,"getLocale");
    if (v != null) return (Locale)((IFn) v).invoke(this);
    throw new UnsupportedOperationException("getLocale");
}
}
/**
 * This entry is distinct from "encodeRedirectURL" for the same case-sensitivity reason.
 */
public String encodeRedirectUrl(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"encodeRedirectUrl");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("encodeRedirectUrl");
}
}
public void addIntHeader(String _arg1, int _arg2) {
{
    Object v = RT.get(__clojureFnMap,"addIntHeader");
    // Both the name and the autoboxed Integer value are passed after this.
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("addIntHeader");
}
}
public void addHeader(String _arg1, String _arg2) {
{
    Object v = RT.get(__clojureFnMap,"addHeader");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("addHeader");
}
}
public void setIntHeader(String _arg1, int _arg2) {
{
    Object v = RT.get(__clojureFnMap,"setIntHeader");
    if (v != null) { ((IFn) v).invoke(this,_arg1,_arg2); return; }
    throw new UnsupportedOperationException("setIntHeader");
}
}
public void setContentLengthLong(long _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setContentLengthLong");
    // The long is boxed to a Long by Numbers.num, so a value such as 3000000000 reaches the
    // function intact.
    if (v != null) { ((IFn) v).invoke(this,Numbers.num(_arg1)); return; }
    throw new UnsupportedOperationException("setContentLengthLong");
}
}
public void flushBuffer() {
{
    Object v = RT.get(__clojureFnMap,"flushBuffer");
    // The function's return value is discarded; only its effects matter.
    if (v != null) { ((IFn) v).invoke(this); return; }
    throw new UnsupportedOperationException("flushBuffer");
}
}
public String encodeRedirectURL(String _arg1) {
{
    Object v = RT.get(__clojureFnMap,"encodeRedirectURL");
    if (v != null) return (String)((IFn) v).invoke(this,_arg1);
    throw new UnsupportedOperationException("encodeRedirectURL");
}
}
public void setBufferSize(int _arg1) {
{
    Object v = RT.get(__clojureFnMap,"setBufferSize");
    // The requested size arrives as an Integer, and nothing here checks its range.
    if (v != null) { ((IFn) v).invoke(this,_arg1); return; }
    throw new UnsupportedOperationException("setBufferSize");
}
}
/**
 * Throws t as is. The cast to the type parameter lets checked exceptions leave clone undeclared.
 * The method never returns, and its RuntimeException return type only lets callers write throw
 * rethrow(ex).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
throw (T)t;
}
}
