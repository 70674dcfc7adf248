/*
 * Callback contract taking ten arguments: the fourth a ThemeHolder, the last an Integer.
 */
package unnamed;

public interface ArgsFunction extends LambdaFunction {
    Object invoke(Object param1, Object param2, Object param3, ThemeHolder holder, Object param5, Object param6, Object param7, Object param8, Object param9, Integer param10);
}
