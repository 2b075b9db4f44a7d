// Stand-in: Ars Nouveau's ManaRegenCalcEvent.
package com.hollingsworth.arsnouveau.api.event;

import net.minecraft.world.entity.LivingEntity;

public class ManaRegenCalcEvent {
    private final LivingEntity entity;
    private double regen;

    public ManaRegenCalcEvent(LivingEntity entity, double regen) {
        this.entity = entity;
        this.regen = regen;
    }

    public LivingEntity getEntity() { return entity; }

    public double getRegen() { return regen; }

    public void setRegen(double regen) { this.regen = regen; }
}
