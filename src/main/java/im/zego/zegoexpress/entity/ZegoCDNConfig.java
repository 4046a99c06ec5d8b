/*
 * A CDN URL plus its auth parameter, both null until set.
 */
package im.zego.zegoexpress.entity;

/**
 * CDN 配置
 */
public class ZegoCDNConfig {
    public String url;
    public String authParam;
}
