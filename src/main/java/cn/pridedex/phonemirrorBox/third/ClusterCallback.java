/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package cn.pridedex.phonemirrorBox.third;

public interface ClusterCallback {
}
