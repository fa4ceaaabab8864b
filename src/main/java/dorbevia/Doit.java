/*
 * Marker annotation with no members, handled by DoitProcessor.
 */
package dorbevia;

public @interface Doit {}
