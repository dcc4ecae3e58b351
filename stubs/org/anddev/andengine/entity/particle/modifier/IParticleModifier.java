// Stand-in for AndEngine's IParticleModifier (GLES1 API): how a particle changes while it lives.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
