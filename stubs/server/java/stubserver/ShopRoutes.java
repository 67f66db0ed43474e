/*
 * Stand-in for the app's server: credits (gift store, exchange, addresses, lottery, ranking,
 * tasks), coins, cart and orders, coupons, VIP and cash-back.
 *
 * Payment stays unpaid: the pay calls create (or look up) the order and answer pay parameters that
 * nothing completes. Only buy/affirm_pay settles an order, and only from the user's own coin
 * balance in the state (code 50001 when the balance does not cover it, as ConfirmOrder expects).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class ShopRoutes {

    /** ConfirmOrder's code for "the balance did not settle the order; pay by a third party". */
    static final int NOT_SETTLED = 50001;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // ---- gift store ----
        s.get("mobile/credits", r -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : s.list("gifts")) {
                sorted.add(StubServer.pick(e.getAsJsonObject(), "pid", "title", "image_small", "price", "sell_number", "stock"));
            }
            // One sort key: new (shelf order, the newest pid), price_order or exchange; 1 = high to low, 2 = low to high.
            String key = r.num("price_order", 0) > 0 ? "price" : r.num("exchange", 0) > 0 ? "sell_number" : "pid";
            int dir = Math.max(r.num("new", 0), Math.max(r.num("price_order", 0), r.num("exchange", 0))) == 2 ? 1 : -1;
            sorted.sort((a, b) -> dir * Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt()));
            JsonArray products = new JsonArray();
            sorted.forEach(products::add);
            return StubServer.of("credits", StubServer.intOf(s.user(r), "cridits"),
                    "address_counts", s.mine(r, "addresses").size(), "products", r.page(products, 10));
        });
        s.get("mobile/credits/detail", r -> {
            JsonObject g = gift(s, r.need("id"));
            JsonObject d = StubServer.pick(g, "pid", "title", "image", "image_small", "price", "stock", "sell_number", "desc");
            d.addProperty("favorite", s.user(r).getAsJsonArray("favorites").contains(g.get("pid")) ? 1 : 0);
            return d;
        });
        s.get("mobile/credits/add_favorite/{id}", r -> favorite(s, r, true));
        s.get("mobile/credits/remove_favorite/{id}", r -> favorite(s, r, false));
        // Exchange: credits go down by price x quantity, stock down, sales up, an order is kept.
        s.post("mobile/credits/submit", r -> {
            JsonObject g = gift(s, r.need("id"));
            int quantity = Math.max(1, r.num("quantity", 1));
            JsonObject address = ownAddress(s, r, r.need("address_id"));
            JsonObject u = s.user(r);
            int cost = g.get("price").getAsInt() * quantity;
            if (StubServer.intOf(g, "stock") < quantity) {
                throw new Fail(1, "库存不足");
            }
            if (StubServer.intOf(u, "cridits") < cost) {
                throw new Fail(1, "积分不足");
            }
            u.addProperty("cridits", StubServer.intOf(u, "cridits") - cost);
            g.addProperty("stock", StubServer.intOf(g, "stock") - quantity);
            g.addProperty("sell_number", StubServer.intOf(g, "sell_number") + quantity);
            JsonArray orders = s.list("gift_orders");
            JsonObject o = StubServer.of("id", String.valueOf(StubServer.nextId(orders)), "user_id", u.get("id").getAsString(),
                    "pid", g.get("pid").getAsString(), "quantity", quantity, "credits", cost, "address", address.deepCopy(),
                    "state", 0, "create_time", CourseRoutes.date(s.now()));
            orders.add(o);
            return StubServer.of("id", o.get("id"), "credits", u.get("cridits"));
        });
        // Exchange history, newest first: from start_time / to end_time (yyyy-MM-dd) and by state (empty = any).
        s.get("mobile/credits/order", r -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = s.mine(r, "gift_orders");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject();
                String time = o.get("create_time").getAsString();
                if (time.compareTo(r.str("start_time")) >= 0 && (r.str("end_time").isEmpty() || time.substring(0, 10).compareTo(r.str("end_time")) <= 0)
                        && (r.str("state").isEmpty() || r.str("state").equals(o.get("state").getAsString()))) {
                    JsonObject g = gift(s, o.get("pid").getAsString());
                    rows.add(StubServer.of("id", o.get("id"), "title", g.get("title"), "image_small", g.get("image_small"),
                            "quantity", o.get("quantity").getAsString(), "credits", o.get("credits").getAsString(), "create_time", time));
                }
            }
            return rows;
        });
        s.get("mobile/credits/order_detail/{id}", r -> {
            JsonObject o = s.byId("gift_orders", r.pathId);
            if (!o.get("user_id").getAsString().equals(s.user(r).get("id").getAsString())) {
                throw new Fail(404, "记录不存在");
            }
            JsonObject g = gift(s, o.get("pid").getAsString());
            JsonObject a = o.getAsJsonObject("address");
            JsonArray detail = new JsonArray();
            detail.add(StubServer.of("time", o.get("create_time"), "context", "订单已提交，等待发货"));
            // State 0 = waiting to ship; the state names are in the data file ("gift_order_states").
            String state = o.get("state").getAsString();
            JsonObject redeem = StubServer.of("id", o.get("id"), "quantity", o.get("quantity"), "credits", o.get("credits"),
                    "state", StubServer.of("id", state, "name", s.obj("gift_order_states").get(state)),
                    "adminremark", "", "express_no", "", "create_time", o.get("create_time"), "realname", a.get("realname"),
                    "mobile", a.get("mobile"), "address", addressText(s, a),
                    "express", StubServer.of("name", "", "state", "", "detail", detail));
            return StubServer.of("redeem", redeem, "redeem_product", StubServer.pick(g, "pid", "title", "image", "image_small", "price"));
        });

        // ---- addresses ----
        s.get("mobile/credits/address", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.mine(r, "addresses")) {
                // The default address comes first.
                JsonObject row = addressRow(s, e.getAsJsonObject());
                if (row.has("default") && "1".equals(row.get("default").getAsString())) {
                    JsonArray first = new JsonArray();
                    first.add(row);
                    first.addAll(out);
                    out = first;
                } else {
                    out.add(row);
                }
            }
            return out;
        });
        s.get("mobile/credits/edit_address/{id}", r -> addressRow(s, ownAddress(s, r, r.pathId)));
        s.post("mobile/credits/add_address", r -> {
            JsonArray list = s.list("addresses");
            JsonObject a = StubServer.of("id", String.valueOf(StubServer.nextId(list)), "user_id", s.user(r).get("id").getAsString());
            fillAddress(s, r, a);
            list.add(a);
            return StubServer.of("id", a.get("id"));
        });
        s.post("mobile/credits/edit_address/{id}", r -> {
            JsonObject a = ownAddress(s, r, r.pathId);
            fillAddress(s, r, a);
            return StubServer.of("id", a.get("id"));
        });
        s.post("mobile/credits/remove_address/{id}", r -> {
            JsonObject a = ownAddress(s, r, r.pathId);
            s.list("addresses").remove(a);
            return null;
        });

        // ---- lottery ----
        s.get("credits/lottery", r -> {
            JsonObject lot = s.obj("lottery");
            JsonArray list = new JsonArray();
            JsonArray recs = s.list("lottery_records");
            for (int i = recs.size() - 1; i >= 0 && list.size() < 30; i--) {
                list.add(StubServer.pick(recs.get(i).getAsJsonObject(), "nick", "avatar", "lottery"));
            }
            return StubServer.of("lottery_image", lot.get("image"), "lotlist", list,
                    "my_info", StubServer.of("credits", StubServer.intOf(s.user(r), "cridits"), "times", drawsLeft(s, r)));
        });
        // A draw costs credits and one of today's draws; the prize is picked by weight.
        s.get("credits/dolottery", r -> {
            JsonObject lot = s.obj("lottery");
            JsonObject u = s.user(r);
            int cost = lot.get("cost").getAsInt();
            if (drawsLeft(s, r) <= 0) {
                throw new Fail(1, "抽奖次数没有了，请明天再来吧");
            }
            if (StubServer.intOf(u, "cridits") < cost) {
                throw new Fail(1, "积分不足，请赚点积分再来吧");
            }
            JsonObject prize = drawPrize(s);
            int index = 0;
            while (lot.getAsJsonArray("prizes").get(index) != prize) {
                index++;
            }
            int type = prize.get("type").getAsInt();
            int amount = StubServer.intOf(prize, "amount");
            u.addProperty("cridits", StubServer.intOf(u, "cridits") - cost + (type == 1 ? amount : 0));
            s.list("lottery_records").add(StubServer.of("user_id", u.get("id").getAsString(), "nick", u.get("nick"),
                    "avatar", u.get("avatar"), "lottery", prize.get("name"), "time", s.now()));
            return StubServer.of("type", type, "amount", amount, "name", prize.get("name"), "disorder", index,
                    "credits", StubServer.intOf(u, "cridits"), "times", drawsLeft(s, r));
        });

        // ---- credits ranking ----
        s.get("rank/credits_rank", r -> {
            long weekStart = s.now() - 7 * 86400L;
            JsonArray total = new JsonArray();
            JsonArray week = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                String uid = u.get("id").getAsString();
                int weekCredits = 0;
                for (JsonElement a : StubServer.where(s.list("answers"), "user_id", uid)) {
                    if (a.getAsJsonObject().get("time").getAsLong() >= weekStart) {
                        weekCredits += StubServer.intOf(a.getAsJsonObject(), "credits");
                    }
                }
                total.add(StubServer.of("user_id", uid, "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "credits", StubServer.intOf(u, "cridits")));
                week.add(StubServer.of("user_id", uid, "nick", u.get("nick"), "avatar", u.get("avatar"), "credits", weekCredits));
            }
            CourseRoutes.sortDesc(total, "credits");
            CourseRoutes.sortDesc(week, "credits");
            String me = s.user(r).get("id").getAsString();
            JsonObject my = null;
            for (int i = 0; i < total.size(); i++) {
                total.get(i).getAsJsonObject().addProperty("rank", i + 1);
                week.get(i).getAsJsonObject().addProperty("rank", i + 1);
            }
            for (int i = 0; i < total.size(); i++) {
                if (total.get(i).getAsJsonObject().get("user_id").getAsString().equals(me)) {
                    my = total.get(i).getAsJsonObject().deepCopy();
                }
            }
            for (JsonElement e : week) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(me)) {
                    my.add("week_rank", e.getAsJsonObject().get("rank"));
                    my.add("week_credits", e.getAsJsonObject().get("credits"));
                }
            }
            return StubServer.of("my", my, "total_rank", r.page(total, 20), "weekstar", r.page(week, 20));
        });

        // ---- tasks: complete when the user's records reach the target; the reward is claimed once ----
        s.get("task/my", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("tasks"), "type", r.str("type"))) {
                JsonObject t = e.getAsJsonObject();
                boolean done = taskComplete(s, r, t);
                boolean claimed = claimed(s, r, t);
                out.add(StubServer.of("title", t.get("title"), "credits", t.get("credits").getAsString(),
                        "coins", t.get("coins").getAsString(), "complete", done ? "1" : "0",
                        "get_ids", done && !claimed ? t.get("id").getAsString() : "0"));
            }
            return out;
        });
        s.get("task/get", r -> {
            JsonObject t = s.byId("tasks", r.need("id"));
            if (!taskComplete(s, r, t)) {
                throw new Fail(1, "任务尚未完成");
            }
            if (claimed(s, r, t)) {
                throw new Fail(1, "奖励已领取");
            }
            JsonObject u = s.user(r);
            u.addProperty("cridits", StubServer.intOf(u, "cridits") + t.get("credits").getAsInt());
            u.addProperty("coins", StubServer.intOf(u, "coins") + t.get("coins").getAsInt());
            s.list("task_claims").add(StubServer.of("user_id", u.get("id").getAsString(), "task_id", t.get("id").getAsString(),
                    "time", s.now()));
            return StubServer.of("credits", t.get("credits").getAsString(), "coins", t.get("coins").getAsString());
        });

        // ---- coins ----
        s.get("charge", r -> StubServer.of("coins", StubServer.intOf(s.user(r), "coins")));
        // A recharge order (amount coins for price yuan); it stays unpaid until a pay callback nothing sends.
        s.post("charge/order_submit", r -> {
            if (r.num("amount", 0) <= 0 || r.num("price", 0) <= 0) {
                throw new Fail(1, "请选择充值金额");
            }
            JsonObject o = newOrder(s, r, "recharge");
            o.addProperty("coins", r.num("amount", 0));
            o.addProperty("amount", (double) r.num("price", 0));
            o.addProperty("payport", r.str("payport"));
            s.list("orders").add(o);
            return StubServer.of("orderid", o.get("orderid"));
        });
        // A prepaid card from the state ("recharge_cards"): usable once, its coins go to the balance.
        s.post("charge/card", r -> {
            JsonObject card = StubServer.find(s.list("recharge_cards"), "cardkey", r.need("cardkey"));
            if (card == null) {
                throw new Fail(1, "充值卡号无效");
            }
            if (!StubServer.strOf(card, "used_by").isEmpty()) {
                throw new Fail(1, "该充值卡已使用");
            }
            JsonObject u = s.user(r);
            card.addProperty("used_by", u.get("id").getAsString());
            u.addProperty("coins", StubServer.intOf(u, "coins") + card.get("coins").getAsInt());
            JsonObject o = newOrder(s, r, "recharge");
            o.add("coins", card.get("coins"));
            // a card is worth its coins in yuan, as PayActivity buys coins one for one
            o.addProperty("amount", card.get("coins").getAsDouble());
            o.addProperty("status", 1);
            o.addProperty("payport", "card");
            o.addProperty("pay_time", s.now());
            s.list("orders").add(o);
            return StubServer.of("coins", card.get("coins"), "balance", u.get("coins"));
        });
        s.get("charge/log", r -> {
            JsonArray rows = new JsonArray();
            long from = ExerciseRoutes.since(s, r.str("date_type"));
            for (JsonElement e : s.mine(r, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if ("recharge".equals(o.get("kind").getAsString()) && o.get("status").getAsInt() == 1
                        && o.get("pay_time").getAsLong() >= from) {
                    rows.add(StubServer.of("amount", o.get("coins"), "price", o.get("amount"), "payport", o.get("payport"),
                            "pay_time", CourseRoutes.date(o.get("pay_time").getAsLong())));
                }
            }
            return StubServer.of("logs", r.page(rows, 10), "count", rows.size());
        });

        // ---- cart and course orders ----
        s.post("buy/cart_add", r -> {
            boolean pkg = r.num("is_package", 0) == 1;
            String id = (pkg ? s.byId("packages", r.need("id")) : s.byId("courses", r.need("id"))).get("id").getAsString();
            JsonObject u = s.user(r);
            if (!u.has("cart")) {
                u.add("cart", StubServer.of("chapters", new JsonArray(), "packages", new JsonArray()));
            }
            JsonArray list = u.getAsJsonObject("cart").getAsJsonArray(pkg ? "packages" : "chapters");
            if (list.contains(new JsonPrimitive(id))) {
                throw new Fail(1, "已在购物车中");
            }
            list.add(id);
            return StubServer.of("count", cartCount(u));
        });
        s.get("buy/cart_show", r -> cartData(s, s.user(r)));
        s.post("buy/cart_del", r -> {
            JsonObject cart = cart(s.user(r));
            for (String id : ids(r.str("chapters"))) {
                cart.getAsJsonArray("chapters").remove(new JsonPrimitive(id));
            }
            for (String id : ids(r.str("packages"))) {
                cart.getAsJsonArray("packages").remove(new JsonPrimitive(id));
            }
            return cartData(s, s.user(r));
        });
        s.post("buy/submit_order", r -> {
            JsonObject o = newOrder(s, r, "course");
            for (String id : ids(r.str("chapters"))) {
                JsonObject c = s.byId("courses", id);
                o.getAsJsonArray("chapters").add(id);
                o.addProperty("amount", o.get("amount").getAsDouble() + c.get("price").getAsDouble());
            }
            for (String id : ids(r.str("packages"))) {
                JsonObject p = s.byId("packages", id);
                o.getAsJsonArray("packages").add(id);
                o.addProperty("amount", o.get("amount").getAsDouble() + p.get("price").getAsDouble());
            }
            if (o.getAsJsonArray("chapters").size() + o.getAsJsonArray("packages").size() == 0) {
                throw new Fail(1, "请选择要购买的课程");
            }
            s.list("orders").add(o);
            JsonObject cart = s.user(r).getAsJsonObject("cart");
            if (cart != null) {
                for (JsonElement id : o.getAsJsonArray("chapters")) {
                    cart.getAsJsonArray("chapters").remove(id);
                }
                for (JsonElement id : o.getAsJsonArray("packages")) {
                    cart.getAsJsonArray("packages").remove(id);
                }
            }
            return StubServer.of("id", o.get("id"));
        });
        s.get("buy/order_info", r -> orderInfo(s, r, r.need("order_id")));
        // Settles an order from the coin balance (after a reduction coupon); otherwise 50001.
        s.post("buy/affirm_pay", r -> {
            JsonObject o = ownOrder(s, r, r.need("order_id"));
            JsonObject u = s.user(r);
            if (o.get("status").getAsInt() == 1) {
                throw new Fail(1, "订单已支付");
            }
            String ticket = r.str("user_ticket_id");
            o.addProperty("ticket_id", ticket);
            double due = due(s, r, o);
            if (r.num("is_coin", 0) == 1 && StubServer.intOf(u, "coins") >= due) {
                u.addProperty("coins", StubServer.intOf(u, "coins") - (int) Math.ceil(due));
                o.addProperty("coins_used", (int) Math.ceil(due));
                markPaid(s, u, o, "coin");
                return null;
            }
            throw new Fail(NOT_SETTLED, "余额不足，请选择其他支付方式");
        });
        s.get("mobile/default/order", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.mine(r, "orders")) {
                rows.add(orderRow(s, e.getAsJsonObject()));
            }
            return CourseRoutes.rawData(rows);
        });

        // ---- pay: the order is created or looked up; the answer is pay parameters nothing completes ----
        s.get("pay", r -> payParams(s, r));
        s.get("pay/majia", r -> payParams(s, r));

        // ---- VIP ----
        s.get("mobile/default/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("vip_plans")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.add("title", p.get("level"));
                // the plan cards read "<year>年", so the month plan (year 0) is offered on the recharge screen only
                if (p.get("year").getAsInt() > 0) {
                    out.add(p);
                }
            }
            return out;
        });
        s.post("mobile/default/vip", r -> {
            JsonObject plan = s.byId("vip_plans", r.need("id"));
            JsonObject o = newOrder(s, r, "newvip");
            o.add("vip_plan", plan.get("id"));
            o.addProperty("amount", plan.get("price").getAsDouble());
            o.addProperty("payport", r.str("pay_type"));
            s.list("orders").add(o);
            return StubServer.of("id", o.get("id"));
        });
        // VipRechargeActivity posts the plan's duration code in "fee": "1" a month, "0" a year (the plan's "fee_code").
        s.post("member/vip/create_order", r -> {
            JsonObject plan = StubServer.find(s.list("vip_plans"), "fee_code", r.need("fee"));
            if (plan == null) {
                throw new Fail(1, "没有这个会员套餐");
            }
            JsonObject o = newOrder(s, r, "vip");
            o.add("vip_plan", plan.get("id"));
            o.addProperty("amount", plan.get("price").getAsDouble());
            o.addProperty("payport", r.str("pay_type"));
            s.list("orders").add(o);
            return StubServer.of("orderid", o.get("orderid"));
        });
        s.get("mobile/default/verify", r -> {
            JsonObject u = s.user(r);
            long left = StubServer.intOf(u, "vip_end") - s.now();
            return StubServer.of("is_vip", left > 0, "level", left > 0 ? "1" : "0",
                    "days", left > 0 ? (int) (left / 86400) : 0);
        });
        s.get("member/vip", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.mine(r, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("kind").getAsString().endsWith("vip") && o.get("status").getAsInt() == 1) {
                    JsonObject plan = s.byId("vip_plans", o.get("vip_plan").getAsString());
                    rows.add(StubServer.of("pay_time", CourseRoutes.date(o.get("pay_time").getAsLong()), "payport", o.get("payport"),
                            "fee", o.get("amount"), "months", plan.get("year").getAsInt() * 12 + StubServer.intOf(plan, "months")));
                }
            }
            return rows;
        });

        // ---- coupons ----
        // The user's valid coupons by kind; "usable" = 1 when it applies (to the order, if one is given).
        s.get("mobile/ticket/getUsable", r -> {
            JsonObject order = r.str("order_id").isEmpty() || r.str("order_id").equals("0") ? null : ownOrder(s, r, r.str("order_id"));
            JsonArray reduction = new JsonArray();
            JsonArray convert = new JsonArray();
            for (JsonElement e : s.mine(r, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (usable(s, c)) {
                    JsonObject row = couponRow(s, c);
                    row.addProperty("value", StubServer.intOf(c, "val"));
                    row.addProperty("usable", order == null || order.get("amount").getAsDouble() >= c.get("min_amount").getAsDouble() ? 1 : 0);
                    ("convert".equals(c.get("type").getAsString()) ? convert : reduction).add(row);
                }
            }
            return StubServer.of("reduction", reduction, "convert", convert);
        });
        s.get("mobile/ticket/getUseless", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.mine(r, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!usable(s, c) && StubServer.intOf(c, "cleared") == 0) {
                    rows.add(couponRow(s, c));
                }
            }
            return StubServer.of("expired", rows);
        });
        s.post("mobile/ticket/clear", r -> {
            int n = 0;
            for (JsonElement e : s.mine(r, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!usable(s, c) && (r.str("id").isEmpty() || ids(r.str("id")).contains(c.get("id").getAsString()))) {
                    c.addProperty("cleared", 1);
                    n++;
                }
            }
            return StubServer.of("count", n);
        });
        s.get("mobile/package/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("packages")) {
                out.add(CourseRoutes.packageRow(s, e.getAsJsonObject()));
            }
            return out;
        });
        s.get("mobile/home/chapter", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                out.add(CourseRoutes.courseRow(s, e.getAsJsonObject()));
            }
            return out;
        });

        // A conversion coupon takes the place of payment for the order it is used on.
        s.post("mobile/ticket/exchange", r -> {
            JsonObject c = s.byId("coupons", r.need("ticket_id"));
            JsonObject u = s.user(r);
            if (!c.get("user_id").getAsString().equals(u.get("id").getAsString()) || !usable(s, c)
                    || !"convert".equals(c.get("type").getAsString())) {
                throw new Fail(1, "优惠券不可用");
            }
            JsonObject o = ownOrder(s, r, r.need("order_id"));
            if (o.get("status").getAsInt() == 1) {
                throw new Fail(1, "订单已支付");
            }
            o.addProperty("ticket_id", c.get("id").getAsString());
            markPaid(s, u, o, "ticket");
            return null;
        });

        // ---- cash-back ----
        s.get("mobile/rebate/getRebateBaseInfo", r -> {
            double money = 0;
            for (JsonElement e : s.mine(r, "cashback")) {
                JsonObject c = e.getAsJsonObject();
                money += ("2".equals(c.get("type").getAsString()) ? -1 : 1) * c.get("money").getAsDouble();
            }
            JsonObject account = s.user(r).getAsJsonObject("rebate_account");
            return StubServer.of("money", String.format("%.2f", money),
                    "alipay_account", account == null ? "" : account.get("alipay_account").getAsString());
        });
        s.post("mobile/rebate/bindRebateInfo", r -> {
            s.user(r).add("rebate_account", StubServer.of("alipay_account", r.need("alipay_account"), "alipay_name", r.need("alipay_name")));
            return null;
        });
        s.get("mobile/rebate/getRebateDetails", r -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = s.mine(r, "cashback");
            for (int i = mine.size() - 1; i >= 0; i--) {
                rows.add(StubServer.pick(mine.get(i).getAsJsonObject(), "create_time", "desc", "money", "type"));
            }
            return StubServer.of("list", r.page(rows, 10));
        });
    }

    // ---- gifts and addresses ----

    private static JsonObject gift(StubServer s, String pid) {
        JsonObject g = StubServer.find(s.list("gifts"), "pid", pid);
        if (g == null) {
            throw new Fail(404, "商品不存在");
        }
        return g;
    }

    private static Object favorite(StubServer s, Req r, boolean add) {
        JsonObject g = gift(s, r.pathId);
        JsonArray favs = s.user(r).getAsJsonArray("favorites");
        favs.remove(g.get("pid"));
        if (add) {
            favs.add(g.get("pid"));
        }
        return StubServer.of("favorite", add ? 1 : 0);
    }

    private static JsonObject ownAddress(StubServer s, Req r, String id) {
        JsonObject a = s.byId("addresses", id);
        if (!a.get("user_id").getAsString().equals(s.user(r).get("id").getAsString())) {
            throw new Fail(404, "地址不存在");
        }
        return a;
    }

    /** Stores the given fields; a new default address clears the user's other defaults. */
    private static void fillAddress(StubServer s, Req r, JsonObject a) {
        for (String k : new String[]{"province_id", "city_id", "area_id", "address", "realname", "mobile", "default"}) {
            if (r.params.containsKey(k)) {
                a.addProperty(k, r.str(k));
            }
        }
        for (String k : new String[]{"province_id", "city_id", "area_id", "address", "realname", "mobile"}) {
            if (!a.has(k) || a.get(k).getAsString().isEmpty()) {
                throw new Fail(1, "请填写完整的收货信息");
            }
        }
        if (!a.get("mobile").getAsString().matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        if (!a.has("default")) {
            a.addProperty("default", s.mine(r, "addresses").size() == 0 ? "1" : "0");
        }
        if ("1".equals(a.get("default").getAsString())) {
            for (JsonElement e : s.mine(r, "addresses")) {
                if (e != a) {
                    e.getAsJsonObject().addProperty("default", "0");
                }
            }
        }
    }

    private static String district(StubServer s, JsonObject a, String key) {
        JsonObject d = StubServer.find(s.list("districts"), "id", a.get(key).getAsString());
        return d == null ? "" : d.get("name").getAsString();
    }

    private static String addressText(StubServer s, JsonObject a) {
        return district(s, a, "province_id") + " " + district(s, a, "city_id") + " " + district(s, a, "area_id") + " "
                + a.get("address").getAsString();
    }

    static JsonObject addressRow(StubServer s, JsonObject a) {
        JsonObject row = StubServer.pick(a, "id", "realname", "mobile", "address", "province_id", "city_id", "area_id", "default");
        row.add("province", StubServer.of("id", a.get("province_id"), "name", district(s, a, "province_id")));
        row.add("city", StubServer.of("id", a.get("city_id"), "name", district(s, a, "city_id")));
        row.add("area", StubServer.of("id", a.get("area_id"), "name", district(s, a, "area_id")));
        row.addProperty("province_name", district(s, a, "province_id"));
        row.addProperty("city_name", district(s, a, "city_id"));
        row.addProperty("area_name", district(s, a, "area_id"));
        return row;
    }

    // ---- lottery and tasks ----

    /** One of the lottery's prizes, picked by weight. */
    static JsonObject drawPrize(StubServer s) {
        JsonArray prizes = s.obj("lottery").getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = RANDOM.nextInt(total);
        for (JsonElement e : prizes) {
            pick -= e.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                return e.getAsJsonObject();
            }
        }
        return prizes.get(0).getAsJsonObject();
    }

    private static int drawsLeft(StubServer s, Req r) {
        long today = s.now() - s.now() % 86400;
        int used = 0;
        for (JsonElement e : s.mine(r, "lottery_records")) {
            used += e.getAsJsonObject().get("time").getAsLong() >= today ? 1 : 0;
        }
        return Math.max(0, s.obj("lottery").get("times_per_day").getAsInt() - used);
    }

    /** A task's progress: how many of the user's records of its kind (answers, plays, shares, logins) exist. */
    static boolean taskComplete(StubServer s, Req r, JsonObject t) {
        String kind = t.get("kind").getAsString();
        int n;
        switch (kind) {
            case "login":
                n = StubServer.intOf(s.user(r), "total_login_times");
                break;
            case "answer":
                n = s.mine(r, "answers").size();
                break;
            case "video":
                n = s.mine(r, "play_records").size();
                break;
            case "share":
                n = s.mine(r, "share_logs").size();
                break;
            default:
                n = 0;
        }
        return n >= t.get("target").getAsInt();
    }

    private static boolean claimed(StubServer s, Req r, JsonObject t) {
        for (JsonElement e : s.mine(r, "task_claims")) {
            if (e.getAsJsonObject().get("task_id").getAsString().equals(t.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- orders ----

    private static java.util.List<String> ids(String csv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static JsonObject cart(JsonObject u) {
        if (!u.has("cart")) {
            u.add("cart", StubServer.of("chapters", new JsonArray(), "packages", new JsonArray()));
        }
        return u.getAsJsonObject("cart");
    }

    /** The cart's courses and packages as one list (is_package tells them apart). */
    private static JsonObject cartData(StubServer s, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : cart(u).getAsJsonArray("chapters")) {
            JsonObject c = CourseRoutes.courseRow(s, s.byId("courses", id.getAsString()));
            rows.add(StubServer.of("id", c.get("id"), "is_package", 0, "name", c.get("title"), "count", c.get("videos"),
                    "videos", c.get("videos"), "q_num", c.get("q_num"), "price", c.get("price"), "yprice", c.get("yprice"), "img", c.get("img")));
        }
        for (JsonElement id : cart(u).getAsJsonArray("packages")) {
            JsonObject p = CourseRoutes.packageRow(s, s.byId("packages", id.getAsString()));
            rows.add(StubServer.of("id", p.get("id"), "is_package", 1, "name", p.get("title"), "count", p.get("course_num").getAsString(),
                    "videos", p.get("video_num").getAsString(), "q_num", p.get("question_num").getAsString(), "price", p.get("price"),
                    "yprice", p.get("yprice"), "img", p.get("img")));
        }
        return StubServer.of("contents", StubServer.of("chapters", rows));
    }

    private static int cartCount(JsonObject u) {
        JsonObject cart = u.getAsJsonObject("cart");
        return cart.getAsJsonArray("chapters").size() + cart.getAsJsonArray("packages").size();
    }

    static JsonObject newOrder(StubServer s, Req r, String kind) {
        JsonArray orders = s.list("orders");
        int id = StubServer.nextId(orders);
        return StubServer.of("id", String.valueOf(id), "orderid", String.format("%d%06d", s.now(), id),
                "user_id", s.user(r).get("id").getAsString(), "kind", kind, "chapters", new JsonArray(),
                "packages", new JsonArray(), "amount", 0.0, "coins", 0, "status", 0, "payport", "",
                "create_time", s.now(), "pay_time", 0);
    }

    /** The user's order by id or by order number. */
    static JsonObject ownOrder(StubServer s, Req r, String id) {
        String uid = s.user(r).get("id").getAsString();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ((o.get("id").getAsString().equals(id) || o.get("orderid").getAsString().equals(id))
                    && o.get("user_id").getAsString().equals(uid)) {
                return o;
            }
        }
        throw new Fail(404, "订单不存在");
    }

    private static boolean usable(StubServer s, JsonObject c) {
        return StubServer.intOf(c, "used") == 0 && c.get("expire_time").getAsLong() > s.now();
    }

    private static JsonObject couponRow(StubServer s, JsonObject c) {
        JsonObject row = StubServer.pick(c, "id", "name", "type_name", "val", "min_amount");
        row.addProperty("ut_id", c.get("id").getAsString());
        row.addProperty("type", "convert".equals(c.get("type").getAsString()) ? 2 : 1);
        row.addProperty("expire_time", CourseRoutes.date(c.get("expire_time").getAsLong()));
        row.addProperty("status", usable(s, c) ? "可使用" : StubServer.intOf(c, "used") == 1 ? "已使用" : "已过期");
        return row;
    }

    /** What is left to pay after the chosen reduction coupon. */
    private static double due(StubServer s, Req r, JsonObject o) {
        double due = o.get("amount").getAsDouble();
        String ticket = o.has("ticket_id") ? o.get("ticket_id").getAsString() : "";
        if (!ticket.isEmpty() && !ticket.equals("0")) {
            JsonObject c = s.byId("coupons", ticket);
            if (!c.get("user_id").getAsString().equals(o.get("user_id").getAsString()) || !usable(s, c)) {
                throw new Fail(1, "优惠券不可用");
            }
            if (due < c.get("min_amount").getAsDouble()) {
                throw new Fail(1, "未达到优惠券使用条件");
            }
            due = Math.max(0, due - c.get("val").getAsDouble());
        }
        return due;
    }

    private static void markPaid(StubServer s, JsonObject u, JsonObject o, String payport) {
        o.addProperty("status", 1);
        o.addProperty("payport", payport);
        o.addProperty("pay_time", s.now());
        String ticket = o.has("ticket_id") ? o.get("ticket_id").getAsString() : "";
        if (!ticket.isEmpty() && !ticket.equals("0")) {
            s.byId("coupons", ticket).addProperty("used", 1);
        }
        for (JsonElement id : o.getAsJsonArray("chapters")) {
            if (!u.getAsJsonArray("bought_courses").contains(id)) {
                u.getAsJsonArray("bought_courses").add(id);
            }
        }
        for (JsonElement id : o.getAsJsonArray("packages")) {
            u.getAsJsonArray("bought_packages").add(id);
            for (JsonElement cid : s.byId("packages", id.getAsString()).getAsJsonArray("course_ids")) {
                if (!u.getAsJsonArray("bought_courses").contains(cid)) {
                    u.getAsJsonArray("bought_courses").add(cid);
                }
            }
        }
    }

    private static JsonObject orderInfo(StubServer s, Req r, String id) {
        JsonObject o = ownOrder(s, r, id);
        JsonObject u = s.user(r);
        JsonArray chapters = new JsonArray();
        for (JsonElement cid : o.getAsJsonArray("chapters")) {
            chapters.add(CourseRoutes.courseRow(s, s.byId("courses", cid.getAsString())));
        }
        JsonArray packages = new JsonArray();
        for (JsonElement pid : o.getAsJsonArray("packages")) {
            JsonObject p = s.byId("packages", pid.getAsString());
            JsonObject row = CourseRoutes.packageRow(s, p);
            row.addProperty("name", p.get("title").getAsString());
            row.addProperty("count", p.getAsJsonArray("course_ids").size());
            row.add("videos", row.get("video_num"));
            JsonArray names = new JsonArray();
            for (JsonElement cid : p.getAsJsonArray("course_ids")) {
                JsonArray one = new JsonArray();
                one.add(s.byId("courses", cid.getAsString()).get("title"));
                names.add(one);
            }
            row.add("chapters", names);
            packages.add(row);
        }
        JsonArray tickets = new JsonArray();
        for (JsonElement e : s.mine(r, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (usable(s, c) && o.get("amount").getAsDouble() >= c.get("min_amount").getAsDouble()
                    && (!"convert".equals(c.get("type").getAsString()) || r.num("convert", 0) == 1)) {
                tickets.add(StubServer.of("ut_id", c.get("id").getAsString(), "type", "convert".equals(c.get("type").getAsString()) ? 2 : 1,
                        "val", c.get("val").getAsString()));
            }
        }
        JsonObject order = StubServer.of("id", o.get("id").getAsString(), "orderid", o.get("orderid").getAsString(), "amount", o.get("amount").getAsBigDecimal().stripTrailingZeros().toPlainString(),
                "coins", String.valueOf(StubServer.intOf(u, "coins")), "status", o.get("status"));
        return StubServer.of("order", order, "chapters", chapters, "packages", packages, "videos", new JsonArray(), "tickets", tickets);
    }

    private static JsonObject orderRow(StubServer s, JsonObject o) {
        String title;
        String img = "";
        int year = 0;
        if (o.has("vip_plan") && !o.get("vip_plan").isJsonNull()) {
            JsonObject plan = s.byId("vip_plans", o.get("vip_plan").getAsString());
            title = plan.get("level").getAsString();
            year = plan.get("year").getAsInt();
        } else if ("recharge".equals(o.get("kind").getAsString())) {
            title = "充值" + o.get("coins").getAsInt() + "离离币";
        } else {
            StringBuilder t = new StringBuilder();
            for (JsonElement cid : o.getAsJsonArray("chapters")) {
                JsonObject c = s.byId("courses", cid.getAsString());
                t.append(t.length() > 0 ? "、" : "").append(c.get("title").getAsString());
                img = c.get("pic_url").getAsString();
            }
            for (JsonElement pid : o.getAsJsonArray("packages")) {
                JsonObject p = s.byId("packages", pid.getAsString());
                t.append(t.length() > 0 ? "、" : "").append(p.get("title").getAsString());
                img = p.get("img").getAsString();
            }
            title = t.toString();
        }
        return StubServer.of("id", o.get("id"), "orderid", o.get("orderid"), "title", title, "img", img,
                "year", String.valueOf(year), "fee", String.valueOf(o.get("amount").getAsDouble()),
                "status", o.get("status"), "status_name", o.get("status").getAsInt() == 1 ? "已支付" : "待支付",
                "pay_time", o.get("pay_time").getAsLong() > 0 ? CourseRoutes.date(o.get("pay_time").getAsLong()) : "",
                "create_time", CourseRoutes.date(o.get("create_time").getAsLong()));
    }

    /**
     * Pay parameters for an order (type order / vip / newvip; payport alipay / wxpay / kbpay).
     * The order stays unpaid: nothing here or elsewhere marks it paid.
     */
    private static JsonObject payParams(StubServer s, Req r) {
        JsonObject o = ownOrder(s, r, r.need("orderid"));
        if (o.get("status").getAsInt() == 1) {
            throw new Fail(1, "订单已支付");
        }
        String payport = r.need("payport");
        o.addProperty("payport", payport);
        String fee = String.format("%.2f", o.get("amount").getAsDouble());
        String nonce = StubServer.randomHex().substring(0, 16);
        String subject = orderRow(s, o).get("title").getAsString();
        JsonObject site = s.obj("site");
        if ("alipay".equals(payport)) {
            // The sign here is the same random nonce as in the WeChat branch, and sign_str covers
            // only out_trade_no and total_fee. Alipay's mobile.securitypay.pay instead takes sign
            // as an RSA signature, made with the merchant's private key, over the order's request
            // parameters. Alipay therefore cannot verify these values.
            return StubServer.of("partner", site.get("pay_partner"), "seller_id", site.get("pay_partner"),
                    "out_trade_no", o.get("orderid"), "subject", subject, "body", subject, "total_fee", fee,
                    "notify_url", site.get("notify_url"), "service", "mobile.securitypay.pay", "payment_type", "1",
                    "sign", nonce, "sign_str", "out_trade_no=" + o.get("orderid").getAsString() + "&total_fee=" + fee);
        }
        // This stub builds prepayid from the order number and reuses the nonce as sign. In WeChat
        // Pay's app payment, prepayid comes from WeChat's unified order call. Its sign is a
        // signature computed with the merchant's API key over appid, partnerid, prepayid, package,
        // noncestr and timestamp.
        return StubServer.of("appid", site.get("pay_appid"), "partnerid", site.get("pay_partner"),
                "prepayid", "prepay" + o.get("orderid").getAsString(), "package", "Sign=WXPay", "packagevalue", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(s.now()), "sign", nonce, "trade_no", o.get("orderid"),
                "total_fee", fee);
    }
}
