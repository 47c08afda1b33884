/*
 * Declares an empty interface, so an implementer provides no methods.
 */
package ad;

public interface AdShowCallback {
}
