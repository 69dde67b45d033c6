// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseBooleanArray;

public class DefaultTrackSelector extends MappingTrackSelector {

  private Parameters parameters = new ParametersBuilder().build();

  public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {}

  public void setParameters(Parameters parameters) {
    this.parameters = parameters;
  }

  public void setParameters(ParametersBuilder parametersBuilder) {
    setParameters(parametersBuilder.build());
  }

  public Parameters getParameters() {
    return parameters;
  }

  /** Only the renderer on/off choices are kept by this stand-in. */
  public static final class Parameters {

    private final SparseBooleanArray rendererDisabledFlags;

    private Parameters(SparseBooleanArray rendererDisabledFlags) {
      this.rendererDisabledFlags = rendererDisabledFlags;
    }

    public final boolean getRendererDisabled(int rendererIndex) {
      return rendererDisabledFlags.get(rendererIndex);
    }

    public ParametersBuilder buildUpon() {
      return new ParametersBuilder(this);
    }
  }

  public static final class ParametersBuilder {

    private final SparseBooleanArray rendererDisabledFlags;

    public ParametersBuilder() {
      rendererDisabledFlags = new SparseBooleanArray();
    }

    private ParametersBuilder(Parameters initialValues) {
      rendererDisabledFlags = initialValues.rendererDisabledFlags.clone();
    }

    public final ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
      if (disabled) {
        rendererDisabledFlags.put(rendererIndex, true);
      } else {
        rendererDisabledFlags.delete(rendererIndex);
      }
      return this;
    }

    public Parameters build() {
      return new Parameters(rendererDisabledFlags.clone());
    }
  }
}
