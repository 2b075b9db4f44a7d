// Stand-in: Ars Nouveau's MaxManaCalcEvent.
package com.hollingsworth.arsnouveau.api.event;

import net.minecraft.world.entity.LivingEntity;

public class MaxManaCalcEvent {
    private final LivingEntity entity;
    private int max;

    public MaxManaCalcEvent(LivingEntity entity, int max) {
        this.entity = entity;
        this.max = max;
    }

    public LivingEntity getEntity() { return entity; }

    public int getMax() { return max; }

    public void setMax(int max) { this.max = max; }
}
