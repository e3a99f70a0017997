/*
 * Declares one method that builds a Model from a ModelSource.
 */
package app.factory;

import app.factory.model.Model;

import app.factory.source.ModelSource;

public interface ModelFactory {
    Model create(ModelSource modelSource);
}
