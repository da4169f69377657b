/* Part of the stand-in for the app's server (stubs/server). */
package com.ralsatra.server;

/**
 * One area's endpoints. A new area writes a class that implements this, adds its endpoints in
 * register with server.add("/v1/…", call -> …), and lists it once in Server.routes().
 */
public interface Routes {
    void register(Server server);
}
