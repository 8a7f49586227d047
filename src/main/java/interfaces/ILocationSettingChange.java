/*
 * Single-method callback that passes one boolean status value to whoever implements it.
 */
package interfaces;

public interface ILocationSettingChange {
    void status(boolean status);
}
