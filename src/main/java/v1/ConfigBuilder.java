/*
 * A builder with no settings: build() returns the same instance unchanged.
 */
package v1;

public class ConfigBuilder {

    public ConfigBuilder build() {
        return this;
    }
}
