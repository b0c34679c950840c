// Part of the backend stand-in (see Backend): evaluations, their questions, the answers a user saves
// one by one, the result summed per dimension when the test is submitted, and the user's records.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EvaluationApi {

    /** One result: whose, of which evaluation, the option chosen per question, and when it was submitted. */
    private static final class Result {
        final String id;
        final String phone;
        final JsonObject eval;
        final Map<String, JsonObject> answers = new LinkedHashMap<>();
        String date;

        Result(String id, String phone, JsonObject eval) {
            this.id = id;
            this.phone = phone;
            this.eval = eval;
        }
    }

    private EvaluationApi() {
    }

    static void register(Backend backend) {
        JsonObject seed = Backend.load("evaluations.json").getAsJsonObject();
        final Map<String, JsonObject> evals = new LinkedHashMap<>();
        for (JsonElement eval : seed.getAsJsonArray("evaluations")) {
            evals.put(eval.getAsJsonObject().get("mdaMsid").getAsString(), eval.getAsJsonObject());
        }
        final Map<String, Result> results = new LinkedHashMap<>();
        for (JsonElement element : seed.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject();
            Result result = new Result(record.get("daaMsid").getAsString(), record.get("phone").getAsString(),
                    evals.get(record.get("evalId").getAsString()));
            for (Map.Entry<String, JsonElement> answer : record.getAsJsonObject("answers").entrySet()) {
                for (JsonElement option : question(result.eval, answer.getKey()).getAsJsonArray("optList")) {
                    if (option.getAsJsonObject().get("mdcMsid").getAsString().equals(answer.getValue().getAsString())) {
                        result.answers.put(answer.getKey(), option.getAsJsonObject());
                    }
                }
            }
            result.date = record.get("daaIndt").getAsString();
            results.put(result.id, result);
        }

        backend.route("getEvalList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject eval : evals.values()) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"mdaMsid", "mdaName", "mdaImg1", "mdaTxt1", "mdaImg2", "mdaTxt2", "mdaCpjs"}) {
                    item.add(field, eval.get(field));
                }
                list.add(item);
            }
            return listOf(list);
        });
        backend.route("getEvalTitleList", r -> {
            JsonObject eval = evals.get(r.get("evalId"));
            if (eval == null) {
                throw Backend.refuse("1301", "测评不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement question : eval.getAsJsonArray("questions")) {
                JsonObject item = question.getAsJsonObject().deepCopy();
                item.addProperty("mdbMsid", eval.get("mdaMsid").getAsString());
                list.add(item);
            }
            return listOf(list);
        });
        backend.route("saveEvaluatePage", r -> {
            String phone = r.user().phone;
            Result result;
            if (r.get("resultId").isEmpty()) {
                JsonObject eval = evals.get(r.get("evalId"));
                if (eval == null) {
                    throw Backend.refuse("1301", "测评不存在");
                }
                result = new Result("r" + (1001 + results.size()), phone, eval);
            } else {
                result = results.get(r.get("resultId"));
                if (result == null || !result.phone.equals(phone) || !result.eval.get("mdaMsid").getAsString().equals(r.get("evalId"))
                        || result.date != null) {
                    throw Backend.refuse("1302", "测评记录无效，请重新测评");
                }
            }
            JsonObject question = question(result.eval, r.get("questionId"));
            JsonObject chosen = null;
            for (JsonElement option : question == null ? new JsonArray() : question.getAsJsonArray("optList")) {
                JsonObject o = option.getAsJsonObject();
                if (o.get("mdcXxgj").getAsString().equals(r.get("optionKey")) && o.get("mdcXxdf").getAsString().equals(r.get("optionScore"))) {
                    chosen = o;
                }
            }
            if (chosen == null) {
                throw Backend.refuse("1303", "题目或选项不存在");
            }
            // A question answered again keeps only the latest answer.
            result.answers.put(r.get("questionId"), chosen);
            results.put(result.id, result);
            JsonObject page = new JsonObject();
            page.addProperty("dabMsid", result.id);
            return page;
        });
        backend.route("newSaveEvalResult", r -> {
            String phone = r.user().phone;
            Result result = results.get(r.get("resultId"));
            if (result == null || !result.phone.equals(phone) || !result.eval.get("mdaMsid").getAsString().equals(r.get("evalId"))) {
                throw Backend.refuse("1302", "测评记录无效，请重新测评");
            }
            int unanswered = result.eval.getAsJsonArray("questions").size() - result.answers.size();
            if (unanswered > 0) {
                throw Backend.refuse("1304", "还有" + unanswered + "道题未作答");
            }
            if (result.date == null) {
                result.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            }
            JsonObject answer = new JsonObject();
            answer.add("results", outcome(result));
            answer.add("mdaMsid", result.eval.get("mdaMsid"));
            return answer;
        });
        backend.route("getEvalResultList", r -> {
            String phone = r.user().phone;
            List<JsonObject> list = new ArrayList<>();
            for (Result result : results.values()) {
                if (result.phone.equals(phone) && result.date != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("daaMsid", result.id);
                    item.add("daaCpmc", result.eval.get("mdaName"));
                    item.addProperty("daaIndt", result.date);
                    list.add(item);
                }
            }
            Collections.reverse(list);
            return listOf(list);
        });
        backend.route("queryEvalResultById", r -> {
            String phone = r.user().phone;
            Result result = results.get(r.get("recordId"));
            if (result == null || !result.phone.equals(phone) || result.date == null) {
                throw Backend.refuse("1305", "测评报告不存在");
            }
            return outcome(result);
        });
    }

    private static JsonObject question(JsonObject eval, String id) {
        for (JsonElement question : eval.getAsJsonArray("questions")) {
            if (question.getAsJsonObject().get("mdbWtid").getAsString().equals(id)) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    /** The scores summed per dimension, highest first (ties in the evaluation's order), and the top dimension's text. */
    private static JsonObject outcome(Result result) {
        final Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject option : result.answers.values()) {
            sums.merge(option.get("mdcXxgj").getAsString(), Integer.parseInt(option.get("mdcXxdf").getAsString()), Integer::sum);
        }
        List<JsonObject> dims = new ArrayList<>();
        for (JsonElement dim : result.eval.getAsJsonArray("dimensions")) {
            if (sums.containsKey(dim.getAsJsonObject().get("key").getAsString())) {
                dims.add(dim.getAsJsonObject());
            }
        }
        dims.sort((a, b) -> sums.get(b.get("key").getAsString()) - sums.get(a.get("key").getAsString()));
        StringBuilder ranking = new StringBuilder("测评结果：");
        for (JsonObject dim : dims) {
            ranking.append(dim == dims.get(0) ? "" : "、").append(dim.get("name").getAsString())
                    .append(' ').append(sums.get(dim.get("key").getAsString())).append("分");
        }
        JsonObject outcome = new JsonObject();
        outcome.addProperty("mddCsck", ranking.toString());
        outcome.addProperty("mdaCpsm", dims.get(0).get("text").getAsString());
        return outcome;
    }

    private static JsonObject listOf(List<JsonObject> list) {
        JsonObject data = new JsonObject();
        data.add("resultList", Backend.GSON.toJsonTree(list));
        return data;
    }
}
