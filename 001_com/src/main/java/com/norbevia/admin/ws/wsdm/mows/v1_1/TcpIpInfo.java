/*
 * Data holder that TcpIpInfoDescriptor fills and reads through these getters and setters: two
 * address strings, an enumerated direction and protocol, and a port whose presence is tracked
 * separately.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * TCP/IP details of a message: the address (IPv4 or IPv6, as hexBinary text), the port, the
 * protocol and the direction.
 */
public class TcpIpInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _IPV4Address;
    private java.lang.String _IPV6Address;
    private TcpIpDirectionType _direction;
    /**
     * Holds 0 until setPort is called; read it only when hasPort is true, since 0 is also a
     * legitimate port number.
     */
    private long _port;
    /**
     * Tracks whether _port was set, because a primitive long cannot be null.
     */
    private boolean _has_port;
    private TcpIpProtocolType _protocol;

    public TcpIpInfo() {
        super();
    }

    public java.lang.String getIPV4Address() {
        return this._IPV4Address;
    }

    public void setIPV4Address(java.lang.String IPV4Address) {
        this._IPV4Address = IPV4Address;
    }

    public java.lang.String getIPV6Address() {
        return this._IPV6Address;
    }

    public void setIPV6Address(java.lang.String IPV6Address) {
        this._IPV6Address = IPV6Address;
    }

    public TcpIpDirectionType getDirection() {
        return this._direction;
    }

    public void setDirection(TcpIpDirectionType direction) {
        this._direction = direction;
    }

    /**
     * Only clears the flag; getPort still returns the last value set.
     */
    public void deletePort() {
        this._has_port = false;
    }

    public long getPort() {
        return this._port;
    }

    public boolean hasPort() {
        return this._has_port;
    }

    public void setPort(long port) {
        this._port = port;
        this._has_port = true;
    }

    public TcpIpProtocolType getProtocol() {
        return this._protocol;
    }

    public void setProtocol(TcpIpProtocolType protocol) {
        this._protocol = protocol;
    }
}
