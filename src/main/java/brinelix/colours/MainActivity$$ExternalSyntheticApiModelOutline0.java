/*
 * Empty final class in the colours package with no fields or methods.
 */
package brinelix.colours;

public final /* synthetic */ class MainActivity$$ExternalSyntheticApiModelOutline0 {
}
