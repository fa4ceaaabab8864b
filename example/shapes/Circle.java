/*
 * Empty class marked with Doit, giving the processor an element to handle.
 */
package shapes;

@dorbevia.Doit
public class Circle {}
