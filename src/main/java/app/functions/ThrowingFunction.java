/*
 * A functional interface that maps one value to a result; its apply may throw FinishException,
 * IOException or JSONException.
 */
package app.functions;

import com.caldetix.jasoseol.core.logger.FinishException;

import java.io.IOException;

import org.json.JSONException;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T arg) throws FinishException, IOException, JSONException;
}
