// Stand-in for AndEngine's IParticleInitializer (GLES1 API): what a new particle starts with.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
