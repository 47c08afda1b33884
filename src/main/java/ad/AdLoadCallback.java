/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package ad;

public interface AdLoadCallback {
}
