/*
 * An empty class with no fields or methods; nothing in it runs or holds state.
 */
package app.com.kickass;

@SuppressWarnings("WeakerAccess")
public class DataBindingTriggerClass {
}
