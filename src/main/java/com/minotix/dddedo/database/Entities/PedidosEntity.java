/*
 * Room table Pedidos keyed by a non-null string id, with one integer column valorTotal.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Pedidos")
public class PedidosEntity {
    @PrimaryKey
    @NonNull
    private String id;
    private int valorTotal;

}
