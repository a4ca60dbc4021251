/*
 * Chains three typed stages, where each stage's output type is the next stage's input: model to
 * data, data to resource, resource to transcoded form.
 */
package unnamed;

import java.io.IOException;

/**
 * The steps of an image request: fetch the model's data, decode it, make it ready to show.
 */
public interface LoadProvider<ModelType, DataType, ResourceType, TranscodeType> {
    DataType fetch(ModelType model) throws IOException;

    ResourceType decode(DataType data) throws IOException;

    TranscodeType transcode(ResourceType resource);
}
